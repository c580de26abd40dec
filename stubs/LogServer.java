// Stand-in for the LOG server that ExecReport.sendReport (through TcpIpClient) sends reports to.
// The real server is outside this project; this one only listens on 127.0.0.1 and prints each
// line it receives, taking one connection after another. Run: java stubs/LogServer.java [port]
import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;

public class LogServer {
	public static void main(String[] args) throws Exception {
		int port = args.length > 0 ? Integer.parseInt(args[0]) : 10225;
		try (ServerSocket server = new ServerSocket(port, 50, InetAddress.getByName("127.0.0.1"))) {
			System.out.println("LOG server stand-in listening on 127.0.0.1:" + port);
			while (true) {
				try (Socket socket = server.accept();
						BufferedReader fdRead = new BufferedReader(new InputStreamReader(socket.getInputStream(), StandardCharsets.UTF_8))) {
					System.out.println("connection from " + socket.getRemoteSocketAddress());
					String strLines;
					while ((strLines = fdRead.readLine()) != null) {
						System.out.println(strLines);
					}
					System.out.println("connection closed");
				}
			}
		}
	}
}
