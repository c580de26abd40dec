/*
 * Writes a Cisco report and starts a one-connection server on a free loopback port. The test
 * points ConstNames' static server list at an unused address first and that server second, then
 * calls ExecReport.sendReport. It checks that the received lines match the file's lines, and the
 * finally block restores the static settings.
 */
package com.skt.common;

import static org.junit.Assert.assertEquals;

import com.skt.main.GetnwMain;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

import org.junit.Test;

public class ExecReportTest {

	@Test
	public void sendReportSendsLinesToFirstServerThatAnswers() throws Exception {
		new File(ConstNames.getResultPath).mkdirs();
		String strReportName = new GetnwMain("None", "T1199019510987", "Cisco", "cisco.cfg", ConfigLoadTest.DUMPS).GetnwMake();
		File report = new File(ConstNames.getResultPath + strReportName + ".dat");

		String[] serverIp = ConstNames.SERVER_IP;
		int serverPort = ConstNames.SERVER_PORT;
		ExecutorService executor = Executors.newSingleThreadExecutor();
		// Port 0 asks the system for any free port, and the backlog of 1 is enough for one
		// connection.
		try (final ServerSocket server = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"))) {
			// The executor thread accepts a single connection and reads lines until the client
			// closes it.
			Future<List<String>> received = executor.submit(() -> {
				List<String> lines = new ArrayList<String>();
				try (Socket socket = server.accept();
						BufferedReader in = new BufferedReader(new InputStreamReader(socket.getInputStream()))) {
					for (String line; (line = in.readLine()) != null;) {
						lines.add(line);
					}
				}
				return lines;
			});
			// nothing listens on 127.0.0.2, so the client falls back to 127.0.0.1
			ConstNames.SERVER_IP = new String[] {"127.0.0.2", "127.0.0.1"};
			ConstNames.SERVER_PORT = server.getLocalPort();

			new ExecReport(new ConstNames()).sendReport(report.getPath());

			// The timeout turns a client that never connects or never closes into a failure
			// instead of a hang.
			assertEquals(Files.readAllLines(report.toPath()), received.get(10, TimeUnit.SECONDS));
		} finally {
			ConstNames.SERVER_IP = serverIp;
			ConstNames.SERVER_PORT = serverPort;
			executor.shutdownNow();
			report.delete();
		}
	}
}
