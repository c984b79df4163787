/*
 * Stand-in for an SMTP server (see stubs/README.md), for runs of the emcl library's e-mail on this
 * machine: one account, AUTH LOGIN or PLAIN, and each accepted mail kept with its envelope.
 */
package stubserver;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.List;

public class SmtpServer {

    /** A mail as received: sender, recipients and the DATA text. */
    public static class Mail {
        public String from;
        public final List<String> to = new ArrayList<>();
        public String data;
    }

    public final List<Mail> mails = Collections.synchronizedList(new ArrayList<>());
    private final String user, password;
    private ServerSocket socket;

    public SmtpServer(String user, String password) {
        this.user = user;
        this.password = password;
    }

    /** Starts on loopback; returns the port. */
    public int start() throws IOException {
        socket = new ServerSocket(0, 5, InetAddress.getLoopbackAddress());
        Thread t = new Thread(() -> {
            while (!socket.isClosed()) {
                try (Socket client = socket.accept()) {
                    session(client);
                } catch (IOException e) {
                    // the next client gets a new session
                }
            }
        });
        t.setDaemon(true);
        t.start();
        return socket.getLocalPort();
    }

    public void stop() throws IOException {
        socket.close();
    }

    private void session(Socket client) throws IOException {
        BufferedReader in = new BufferedReader(new InputStreamReader(client.getInputStream(), StandardCharsets.UTF_8));
        PrintWriter out = new PrintWriter(client.getOutputStream(), true);
        out.print("220 stand-in SMTP ready\r\n");
        out.flush();
        boolean authed = false;
        Mail mail = null;
        String line;
        while ((line = in.readLine()) != null) {
            String cmd = line.toUpperCase();
            if (cmd.startsWith("EHLO") || cmd.startsWith("HELO")) {
                out.print("250-localhost\r\n250 AUTH LOGIN PLAIN\r\n");
            } else if (cmd.startsWith("AUTH PLAIN")) {
                String[] p = decode(line.substring(10).trim()).split("\u0000", -1);
                authed = p.length == 3 && p[1].equals(user) && p[2].equals(password);
                out.print(authed ? "235 ok\r\n" : "535 bad credentials\r\n");
            } else if (cmd.startsWith("AUTH LOGIN")) {
                out.print("334 VXNlcm5hbWU6\r\n");
                out.flush();
                String u = decode(in.readLine());
                out.print("334 UGFzc3dvcmQ6\r\n");
                out.flush();
                authed = u.equals(user) && decode(in.readLine()).equals(password);
                out.print(authed ? "235 ok\r\n" : "535 bad credentials\r\n");
            } else if (cmd.startsWith("MAIL FROM:")) {
                if (!authed) {
                    out.print("530 authentication required\r\n");
                } else {
                    mail = new Mail();
                    mail.from = address(line);
                    out.print("250 ok\r\n");
                }
            } else if (cmd.startsWith("RCPT TO:") && mail != null) {
                mail.to.add(address(line));
                out.print("250 ok\r\n");
            } else if (cmd.equals("DATA") && mail != null && !mail.to.isEmpty()) {
                out.print("354 end with .\r\n");
                out.flush();
                StringBuilder data = new StringBuilder();
                while ((line = in.readLine()) != null && !line.equals("."))
                    data.append(line.startsWith("..") ? line.substring(1) : line).append("\n");
                mail.data = data.toString();
                mails.add(mail);
                mail = null;
                out.print("250 queued\r\n");
            } else if (cmd.equals("QUIT")) {
                out.print("221 bye\r\n");
                out.flush();
                return;
            } else if (cmd.equals("RSET") || cmd.equals("NOOP")) {
                mail = null;
                out.print("250 ok\r\n");
            } else {
                out.print("503 bad sequence\r\n");
            }
            out.flush();
        }
    }

    private static String decode(String base64) {
        return new String(Base64.getDecoder().decode(base64.trim()), StandardCharsets.UTF_8);
    }

    private static String address(String line) {
        int a = line.indexOf('<'), b = line.indexOf('>');
        return a >= 0 && b > a ? line.substring(a + 1, b) : line.substring(line.indexOf(':') + 1).trim();
    }
}
