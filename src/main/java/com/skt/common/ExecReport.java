/*
 * Turns the section map of a ConstNames into a report file, and can stream a report file line by
 * line to a log server. writeReport writes a header with the asset code, then one line per section
 * between <BEGIN> and <END> markers, and returns the report name. sendReport connects through
 * TcpIpClient, sends every line of the named file, then closes the connection.
 */
package com.skt.common;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class ExecReport {
	private ConstNames constName;
	
	public ExecReport(ConstNames constName)
	{
		this.constName = constName;
	}
	
	public String writeReport()
	{
		String strReportFullName = "";
		String strReportName = "";
		String strReportFullPath = "";
		// Without a HOSTNAME section no file is written and the empty string is returned.
		if( constName.appInfoMap.get("HOSTNAME") == null )
		{
			return "";
		}
		Date now = new Date( );
		SimpleDateFormat format = new SimpleDateFormat ("yyyyMMddHHmmss");
		String date = format.format(now);
		strReportName = constName.getAssetCode() + "_" +date;
		strReportFullName = constName.getAssetCode() + "_" +date+".dat";
		strReportFullPath = constName.getResultPath+strReportFullName;

		try {
			BufferedWriter fdReport = new BufferedWriter(new FileWriter(strReportFullPath));
			fdReport.write("GSBFAGENT|" + constName.getAssetCode());
			fdReport.newLine();
			fdReport.write("<BEGIN>");
			fdReport.newLine();
			
			// Section and item order follow HashMap iteration, so line order is not fixed.
			// Example: OS holding item Linux with versions 7 and 8 and item Unix with none gives a
			// line such as OS=Linux^7^8,Unix.
			for( String appKey   : constName.appInfoMap.keySet() )
			{   
				String printLine = "None";
				
				for ( String itemKey : constName.appInfoMap.get(appKey).keySet() )
				{                  
					// If the item map has a null key every item is skipped, which leaves printLine
					// as None and produces appKey=None.
					if( constName.appInfoMap.get(appKey).containsKey(null))
					{
						continue;
					}
					
					if( printLine.equals("None") )
					{
						printLine = appKey + constName.SECTION_SEPERATOR + itemKey;
					}
					else
					{
						printLine = printLine + constName.APP_SEPERATOR + itemKey;
					}
					
					for ( String verKey  : constName.appInfoMap.get(appKey).get(itemKey).keySet() )
					{
						if( constName.appInfoMap.get(appKey).get(itemKey).containsKey(null) )
						{
							continue;
						}
						printLine = printLine + constName.VER_SEPERATOR + verKey;
					}
				}
				
				if( printLine.equals("None"))
				{
					printLine = appKey + "=" + "None"; 
				}
				fdReport.write(printLine);
				fdReport.newLine();
			}
			fdReport.write("<END>");
			fdReport.newLine();
			fdReport.close();
		} catch (IOException e) {
			e.printStackTrace();
			// An I/O failure ends the whole process with status 1, while any other Throwable is
			// ignored and the name is still returned.
			System.exit(1);
		} catch (Throwable e) {
		}
		return strReportName;
	}
	
	public void sendReport(String strReportName)
	{
		TcpIpClient tcpIpClient = new TcpIpClient(this.constName);
		String strLines;
		
		// =========================================
		// Log Sever connection
		// =========================================
		tcpIpClient.tcpIPClient();
		
		
		try {
			BufferedReader fdRead = new BufferedReader(new FileReader(strReportName));
			// =========================================
			// Read Report file
			// =========================================
			while ((strLines = fdRead.readLine()) != null) {
				tcpIpClient.sendMsg(strLines);
			}
			fdRead.close();
			tcpIpClient.close();
		}
		catch (IOException e) {
			System.out.println("Error!!! File Read!!!");
			
			System.exit(1);
		}
	}
	
}
