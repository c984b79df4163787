/*
 * Stand-in for the course server, the course and module hosts and the speech scorer, which can't
 * be had here (see stubs/README.md). One HTTP server on this machine; the app reaches it through the
 * JVM's http proxy setting, so the request line carries the full URL the app names, and the server
 * dispatches on its host and path. HTTPS requests come through the https proxy setting: each
 * CONNECT is answered with TLS under a certificate made for the run (trusted by this JVM alone) and
 * passed on to the same server, which then reads the host from the Host header.
 */
package stubserver;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.TrustManagerFactory;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.codehaus.jackson.JsonNode;
import org.codehaus.jackson.map.ObjectMapper;
import org.codehaus.jackson.node.ArrayNode;
import org.codehaus.jackson.node.ObjectNode;

import com.selrivia.practiceapp.utility.CipherUtils;

public class CourseServer {

    /** An account: login id, password, name, e-mail; Facebook accounts have no password. */
    static class Account {
        String login, password, name, email, mobile;
    }

    private final ObjectMapper mapper = new ObjectMapper();
    private final Map<String, Account> accounts = new HashMap<>();
    private final Map<String, String> tokens = new HashMap<>();
    private final Map<String, List<Float>> irs = new LinkedHashMap<>();
    private final HashSet<String> paid = new HashSet<>();
    private final File courseDir;
    private final File uploadDir;
    private HttpServer server;
    private int fileCount;

    /** Every track, irpush and pushanswer entry received, as sent. */
    public final List<JsonNode> tracks = new ArrayList<>(), answers = new ArrayList<>();

    public CourseServer(File courseDir, File uploadDir) {
        this.courseDir = courseDir;
        this.uploadDir = uploadDir;
        uploadDir.mkdirs();
    }

    /** Starts on this machine's loopback, on the given port (0: any free one); returns the port. */
    public int start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
        return server.getAddress().getPort();
    }

    /** Starts and points this JVM's http and https proxies at the server. */
    public int startAsProxy() throws Exception {
        int port = start(0);
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(port));
        SSLContext tls = tls();
        HttpsURLConnection.setDefaultSSLSocketFactory(tls.getSocketFactory());
        ServerSocket tunnels = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
        System.setProperty("https.proxyHost", "127.0.0.1");
        System.setProperty("https.proxyPort", String.valueOf(tunnels.getLocalPort()));
        daemon(() -> {
            while (true) {
                Socket client = tunnels.accept();
                daemon(() -> tunnel(client, tls, port));
            }
        });
        return port;
    }

    private interface Job {
        void run() throws Exception;
    }

    private static void daemon(Job job) {
        Thread t = new Thread(() -> {
            try {
                job.run();
            } catch (Exception e) {
                // the connection ended
            }
        });
        t.setDaemon(true);
        t.start();
    }

    /** A key and certificate for the hosts the app names, made with the JDK's keytool. */
    private static SSLContext tls() throws Exception {
        File keys = File.createTempFile("stub-tls", ".p12");
        keys.delete();
        char[] pass = "stubtls".toCharArray();
        Process keytool = new ProcessBuilder(new File(System.getProperty("java.home"), "bin/keytool").getPath(),
                "-genkeypair", "-keyalg", "RSA", "-alias", "stub", "-keystore", keys.getPath(), "-storetype", "PKCS12",
                "-storepass", new String(pass), "-dname", "CN=dev.courses.example", "-validity", "2",
                "-ext", "SAN=dns:dev.courses.example").inheritIO().start();
        if (keytool.waitFor() != 0)
            throw new IOException("keytool failed");
        KeyStore store = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(keys)) {
            store.load(in, pass);
        }
        keys.delete();
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(store, pass);
        TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        tmf.init(store);
        SSLContext tls = SSLContext.getInstance("TLS");
        tls.init(kmf.getKeyManagers(), tmf.getTrustManagers(), null);
        return tls;
    }

    /** One CONNECT: its header is read and answered, then TLS carries the requests to the server. */
    private static void tunnel(Socket client, SSLContext tls, int port) throws Exception {
        try (Socket c = client; Socket plain = new Socket(InetAddress.getLoopbackAddress(), port)) {
            InputStream in = c.getInputStream();
            // The CONNECT header is read only to find its end (the last four bytes read equal CR
            // LF CR LF) and its target host is never used. A real proxy would open a tunnel to the
            // host named in the CONNECT. Here every tunnel ends at this server instead, under the
            // one certificate that tls() makes for dev.courses.example.
            for (int last = 0, b; last != 0x0d0a0d0a; last = (last << 8) | b)
                if ((b = in.read()) < 0)
                    return;
            c.getOutputStream().write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes(StandardCharsets.US_ASCII));
            SSLSocket ssl = (SSLSocket) tls.getSocketFactory().createSocket(c, null, c.getPort(), false);
            ssl.setUseClientMode(false);
            daemon(() -> ssl.getInputStream().transferTo(plain.getOutputStream()));
            plain.getInputStream().transferTo(ssl.getOutputStream());
        }
    }

    public void stop() {
        server.stop(0);
    }

    /** A package counts as bought only after this call; the app's own buypkg is answered unpaid. */
    public synchronized void markPaid(String packageCode) {
        paid.add(packageCode);
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            URI uri = ex.getRequestURI();
            String host = uri.getHost() != null ? uri.getHost() : ex.getRequestHeaders().getFirst("Host");
            String path = uri.getPath();
            byte[] body = readAll(ex.getRequestBody());
            if ("dev.server.example".equals(host) && path.equals("/live/service.php")) {
                reply(ex, 200, CipherUtils.getInstance().encrypt(service(new String(body, StandardCharsets.UTF_8))).getBytes(StandardCharsets.US_ASCII));
            } else if (path.endsWith("/upload.php") && "dev.speechscore.example".equals(host)) {
                reply(ex, 200, score(new Multipart(ex, body)).getBytes(StandardCharsets.UTF_8));
            } else if (path.endsWith("/live/upload.php")) {
                reply(ex, upload(new Multipart(ex, body)) ? 200 : 403, "ok".getBytes(StandardCharsets.US_ASCII));
            } else if ("dev.coursehost.example".equals(host) && path.matches("/live/[^/]+/course\\.zip")) {
                String code = path.split("/")[2];
                reply(ex, 200, zip(courseDir, code + "/course/"));
            } else if ("dev.courses.example".equals(host) && path.startsWith("/live/")) {
                File dir = scenarioDir(path.substring("/live/".length()));
                if (dir == null)
                    reply(ex, 404, new byte[0]);
                else
                    reply(ex, 200, zip(dir, relative(dir) + "/"));
            } else {
                reply(ex, 404, new byte[0]);
            }
        } catch (Exception e) {
            e.printStackTrace();
            reply(ex, 500, new byte[0]);
        }
    }

    /** A course path such as /PracticeApp/ip_hindi/course/module1/scn1 (or its zip) to its folder. */
    private File scenarioDir(String zipUrl) {
        String p = zipUrl.replaceAll("\\.zip$", "");
        int i = p.indexOf("/course/");
        if (i < 0)
            return null;
        File dir = new File(courseDir, p.substring(i + "/course/".length()));
        return dir.isDirectory() ? dir : null;
    }

    private String relative(File dir) {
        return courseDir.toPath().relativize(dir.toPath()).toString().replace(File.separatorChar, '/');
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) != -1)
            out.write(buffer, 0, n);
        return out.toByteArray();
    }

    private static void reply(HttpExchange ex, int status, byte[] body) throws IOException {
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    /** Zips a folder's files under the given prefix. */
    private static byte[] zip(File dir, String prefix) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            addToZip(zip, dir, prefix);
        }
        return bytes.toByteArray();
    }

    private static void addToZip(ZipOutputStream zip, File dir, String prefix) throws IOException {
        File[] files = dir.listFiles();
        java.util.Arrays.sort(files);
        zip.putNextEntry(new ZipEntry(prefix));
        zip.closeEntry();
        for (File f : files) {
            if (f.isDirectory()) {
                addToZip(zip, f, prefix + f.getName() + "/");
            } else {
                zip.putNextEntry(new ZipEntry(prefix + f.getName()));
                zip.write(Files.readAllBytes(f.toPath()));
                zip.closeEntry();
            }
        }
    }

    /** service.php: body "obj=CIPHER&encType=2", the cipher text not URL-encoded. */
    synchronized String service(String body) throws IOException {
        int start = body.indexOf("obj="), end = body.indexOf("&encType=");
        JsonNode req = mapper.readTree(CipherUtils.getInstance().decrypt(body.substring(start + 4, end < 0 ? body.length() : end)));
        String decree = req.path("decree").getTextValue();
        JsonNode param = req.path("param");
        ObjectNode resp = mapper.createObjectNode();
        resp.put("retStat", decree);
        switch (decree == null ? "" : decree) {
            case "register": {
                String login = param.path("email_id").getTextValue();
                if (login == null || accounts.containsKey(login))
                    return msg(resp, "FAILED", login == null ? "E-mail is missing." : "An account for " + login + " already exists.");
                Account a = new Account();
                a.login = login;
                a.password = param.path("password").getTextValue();
                a.name = param.path("first_name").getTextValue() + " " + param.path("last_name").getTextValue();
                a.email = login;
                a.mobile = param.path("mobile").getTextValue();
                accounts.put(login, a);
                return msg(resp, "SUCCESS", "Registration successful. Please login with " + login + ".");
            }
            case "login": {
                Account a = accounts.get(param.path("login").getTextValue());
                if (a == null || a.password == null || !a.password.equals(param.path("password").getTextValue())) {
                    resp.put("retCode", "LOGIN_FAILED");
                    resp.putNull("retVal");
                    return resp.toString();
                }
                ObjectNode val = resp.putObject("retVal");
                val.put("token", issueToken(a.login));
                val.put("name", a.name);
                resp.put("retCode", "SUCCESS");
                return resp.toString();
            }
            case "frgtpass": {
                Account a = accounts.get(param.path("login_id").getTextValue());
                if (a == null || a.password == null)
                    return msg(resp, "FAILED", "No account is registered for that login id.");
                return msg(resp, "SUCCESS", "Your password has been sent to " + a.email + ".");
            }
            case "rlblreg": {
                String id = param.path("unique_id").getTextValue();
                if (id == null)
                    return msg(resp, "FAILED", "Facebook id is missing.");
                Account a = accounts.get(id);
                if (a == null) {
                    a = new Account();
                    a.login = id;
                    accounts.put(id, a);
                }
                a.name = param.path("first_name").getTextValue() + " " + param.path("last_name").getTextValue();
                a.email = param.path("email_id").getTextValue();
                return msg(resp, "SUCCESS", "Welcome " + a.name + ".");
            }
            case "rlbltok": {
                String id = param.path("unique_id").getTextValue();
                if (!accounts.containsKey(id))
                    return msg(resp, "FAILED", "Unknown user.");
                resp.put("retCode", "SUCCESS");
                resp.put("retVal", issueToken(id));
                return resp.toString();
            }
            default:
                break;
        }
        String user = tokens.get(req.path("token").getTextValue());
        if (user == null)
            return msg(resp, "INVALID_TOKEN", "Please login again.");
        switch (decree) {
            case "uploadloc": {
                ObjectNode val = resp.putObject("retVal");
                ArrayNode locs = val.putArray("file_locs");
                for (JsonNode type : param.path("file_types"))
                    locs.add(user.replaceAll("[^A-Za-z0-9]", "_") + (type.getIntValue() == 0 ? "_pic_" : "_log_") + (++fileCount)
                             + (type.getIntValue() == 0 ? ".jpg" : ".zip"));
                resp.put("retCode", "SUCCESS");
                return resp.toString();
            }
            case "buypkg":
                if (paid.contains(param.path("package_code").getTextValue()))
                    return msg(resp, "SUCCESS", "Package bought.");
                return msg(resp, "UNPAID", "The package is not paid for.");
            case "track":
                for (JsonNode t : param)
                    tracks.add(t);
                return ok(resp);
            case "irpush":
                for (JsonNode p : param) {
                    String edge = p.path("edge_id").getTextValue();
                    irs.computeIfAbsent(edge, k -> new ArrayList<>()).add((float) p.path("ir").getDoubleValue());
                }
                return ok(resp);
            case "pushanswer":
                for (JsonNode a : param)
                    answers.add(a);
                return ok(resp);
            case "irpull": {
                ObjectNode val = resp.putObject("retVal");
                ArrayNode avgs = val.putArray("avg_irs");
                float max = 0;
                for (Map.Entry<String, List<Float>> e : irs.entrySet()) {
                    float sum = 0;
                    for (float ir : e.getValue()) {
                        sum += ir;
                        max = Math.max(max, ir);
                    }
                    ObjectNode avg = avgs.addObject();
                    avg.put("edge_id", e.getKey());
                    avg.put("avgir", sum / e.getValue().size());
                }
                val.put("maxir", max);
                resp.put("retCode", "SUCCESS");
                return resp.toString();
            }
            default:
                return msg(resp, "FAILED", "Unknown decree " + decree + ".");
        }
    }

    private String issueToken(String login) {
        String token = UUID.randomUUID().toString();
        tokens.put(token, login);
        return token;
    }

    private static String msg(ObjectNode resp, String code, String msg) {
        resp.put("retCode", code);
        resp.putObject("retVal").put("msg", msg);
        return resp.toString();
    }

    private static String ok(ObjectNode resp) {
        resp.put("retCode", "SUCCESS");
        resp.put("retVal", "ok");
        return resp.toString();
    }

    /** upload.php: fields token and file_name, file part file_data; stored under file_name. */
    private synchronized boolean upload(Multipart form) throws IOException {
        String name = form.fields.get("file_name");
        byte[] data = form.files.get("file_data");
        if (!tokens.containsKey(form.fields.get("token")) || name == null || data == null || name.contains("/"))
            return false;
        Files.write(new File(uploadDir, name).toPath(), data);
        return true;
    }

    /**
     * The speech scorer's stand-in (real pronunciation scoring is beyond any served package): the
     * share of 20 ms frames of the 16-bit PCM WAV that carry voice, scaled by how close the length
     * of speech comes to the time the expected text (INPUT_TEXT) needs at about 12 letters a second.
     */
    static String score(Multipart form) {
        byte[] wav = form.files.get("file_data");
        String text = form.fields.get("INPUT_TEXT");
        int score = 0;
        if (wav != null && wav.length > 44 && text != null) {
            int rate = (wav[24] & 0xff) | (wav[25] & 0xff) << 8 | (wav[26] & 0xff) << 16 | (wav[27] & 0xff) << 24;
            int channels = Math.max(1, wav[22]);
            int frame = Math.max(1, rate / 50) * channels;
            int frames = 0, voiced = 0;
            for (int off = 44; off + 2 * frame <= wav.length; off += 2 * frame) {
                double sum = 0;
                for (int i = 0; i < frame; i++) {
                    short s = (short) ((wav[off + 2 * i] & 0xff) | (wav[off + 2 * i + 1] << 8));
                    sum += (double) s * s;
                }
                frames++;
                if (Math.sqrt(sum / frame) > 500)
                    voiced++;
            }
            if (frames > 0) {
                double speech = voiced * 0.02, needed = Math.max(0.3, text.length() / 12.0);
                double fit = Math.min(speech, needed) / Math.max(speech, needed);
                score = (int) Math.round(100.0 * fit);
            }
        }
        return "{\"sentence score\":\"" + score + "\"}";
    }

    /** A multipart/form-data body split into its text fields and file parts. */
    static class Multipart {
        final Map<String, String> fields = new HashMap<>();
        final Map<String, byte[]> files = new HashMap<>();

        Multipart(HttpExchange ex, byte[] body) {
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            if (type == null || !type.contains("boundary="))
                return;
            byte[] delim = ("--" + type.substring(type.indexOf("boundary=") + 9)).getBytes(StandardCharsets.US_ASCII);
            int pos = indexOf(body, delim, 0);
            while (pos >= 0) {
                int headStart = pos + delim.length + 2;
                int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.US_ASCII), headStart);
                int next = indexOf(body, delim, headStart);
                if (headEnd < 0 || next < 0)
                    break;
                String head = new String(body, headStart, headEnd - headStart, StandardCharsets.UTF_8);
                byte[] data = java.util.Arrays.copyOfRange(body, headEnd + 4, next - 2);
                String name = head.replaceAll("(?s).*?[; ]name=\"([^\"]*)\".*", "$1");
                if (head.contains("filename="))
                    files.put(name, data);
                else
                    fields.put(name, new String(data, StandardCharsets.UTF_8));
                pos = next;
            }
        }

        private static int indexOf(byte[] data, byte[] pattern, int from) {
            outer:
            for (int i = from; i <= data.length - pattern.length; i++) {
                for (int j = 0; j < pattern.length; j++)
                    if (data[i + j] != pattern[j])
                        continue outer;
                return i;
            }
            return -1;
        }
    }

    /** Runs the server on its own: java stubserver.CourseServer PORT. */
    public static void main(String[] args) throws IOException {
        CourseServer s = new CourseServer(new File("stubs/course"), new File("target/uploads"));
        System.out.println("course server on port " + s.start(args.length > 0 ? Integer.parseInt(args[0]) : 8080));
    }
}
