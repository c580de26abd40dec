/*
 * Opens one TCP connection to the first reachable log server from the ConstNames list and writes
 * text lines to it. tcpIPClient must run before sendMsg, and close ends the session, reporting
 * whether any server was reached.
 */
package com.skt.common;

import java.io.BufferedWriter;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.net.InetSocketAddress;
import java.net.Socket;

public class TcpIpClient {
	private ConstNames constName;
	
	public TcpIpClient(ConstNames constName)
	{
		this.constName = constName;
	}
	
	/**
	 * Shared by all three methods and stays null until tcpIPClient runs.
	 */
	Socket socket = null;

	public void tcpIPClient()
	{
		System.out.println("===============================================================");
		System.out.println("Try to connect LOG Server...Please, wait for a minute...");
		System.out.println("===============================================================");
		
		// Servers are tried in array order with a one-second connect timeout each. The first
		// success stops the loop, and a failed attempt leaves its unconnected socket in the field
		// for the next try to replace.
		for (int i=0; i < ConstNames.SERVER_IP.length; i++)
		{
			try {
				socket = new Socket();
				socket.connect(new InetSocketAddress(constName.SERVER_IP[i], constName.SERVER_PORT), 1000);
				System.out.println("Try to connect LOG Sever...("+constName.SERVER_IP[i]+":" + constName.SERVER_PORT + ")");	
				break;
			} catch (IOException e) {
				System.out.println("Can't connect to Log Server ("+constName.SERVER_IP[i]+":" + constName.SERVER_PORT + ")");	
				continue;
			}
		}
	}
	
	/**
	 * Each call wraps the socket stream in a new writer, so nothing is buffered between calls and
	 * every line goes out as its own newline-terminated write.
	 */
	public void sendMsg(String strMsg)  {
		try {
			// If no server connected, getOutputStream throws and only the error line is printed.
			// out is flushed, not closed, because closing it would close the socket.
			BufferedWriter out = new BufferedWriter(new OutputStreamWriter(socket.getOutputStream()));
			out.write(strMsg);
			out.newLine();
			
			out.flush();
		} catch (IOException e) {
			System.out.println("Error!!! Send Message!!!");
		} 
	}
	
	public void close( )
	{
		try {
			// an unconnected socket remains after every server has failed
			if (socket != null && socket.isConnected()) {
				System.out.println("===============================================================");
				System.out.println("Data transfer has been completed !!!");
				System.out.println("===============================================================");
				socket.close();
			}
			else {
				System.out.println("===============================================================");
				System.out.println("All connection is failed ...");
				System.out.println("1. Try to reconnect or check your routing");
				System.out.println("2. Upload to \"Device add button\" of step 2 on TSnet");
				System.out.println("===============================================================");
			}
		} catch (IOException e) {
			System.out.println("Error!!! Socket Close!!!");
		}
	}
}
