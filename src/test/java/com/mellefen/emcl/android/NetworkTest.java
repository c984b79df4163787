/*
 * Checks Network in three parts. First, the network state it reads from a shadowed
 * ConnectivityManager. Second, plain POST and GET round trips through a local echo server. Third,
 * a POST over TLS to a local HTTPS server whose key is made during the run. The echo handler
 * answers with a JSON map of what it received, so each assertion reads the request back from the
 * parsed response. Both servers bind to port 0 so the system picks a free port, which the test
 * then reads from getAddress.
 */
package com.mellefen.emcl.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.io.File;
import java.io.FileInputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.HashMap;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
public class NetworkTest {

    /** Answers with the request's method, body and query as a JSON map. */
    private static void echo(HttpExchange ex) throws java.io.IOException {
        // The body is read whole and decoded as UTF-8 before it goes into the reply.
        String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        Map<String, String> answer = new HashMap<>();
        answer.put("method", ex.getRequestMethod());
        // A request without a query gives the text "null" here, as the POST does.
        answer.put("query", String.valueOf(ex.getRequestURI().getQuery()));
        answer.put("body", body);
        // A fixed non-ASCII value checks that Network decodes the response as UTF-8.
        answer.put("lang", "हिन्दी");
        String reply = new com.google.gson.Gson().toJson(answer);
        byte[] b = reply.getBytes(StandardCharsets.UTF_8);
        // The length header uses the byte count, which is larger than the character count because
        // each Devanagari character takes three UTF-8 bytes.
        ex.sendResponseHeaders(200, b.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(b);
        }
    }

    @Test
    public void reportsNetworksAndPostsAndGetsPlainAndSecure() throws Exception {
        Context ctx = RuntimeEnvironment.getApplication();
        ConnectivityManager cm = (ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Wi-Fi is shadowed as connected and mobile as disconnected, which getAvailableNetwork
        // must report as ON and OFF.
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.DISCONNECTED, ConnectivityManager.TYPE_MOBILE, 0, false, NetworkInfo.State.DISCONNECTED));
        Network net = new Network();
        assertTrue(net.init(ctx, null));
        Map<String, String> nets = net.getAvailableNetwork();
        assertEquals("ON", nets.get("wifi"));
        assertEquals("OFF", nets.get("mobile"));
        assertTrue(net.isNetworkConnected("wifi"));
        assertFalse(net.isNetworkConnected("mobile"));
        // A device without a mobile radio.
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
        // With no network info at all for mobile, the report still says OFF rather than failing.
        assertEquals("OFF", net.getAvailableNetwork().get("mobile"));
        assertFalse(net.isNetworkConnected("mobile"));

        HttpServer plain = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        plain.createContext("/", NetworkTest::echo);
        plain.start();
        net.setServerUrl("http://127.0.0.1:" + plain.getAddress().getPort() + "/", false);
        Map<String, String> request = new HashMap<>();
        request.put("word", "calm");
        // The request map is sent as a JSON body, as the echoed body shows, and the JSON reply
        // comes back as a Map.
        Map posted = net.httpPostRequest("api", request, false);
        assertEquals("POST", posted.get("method"));
        assertEquals("{\"word\":\"calm\"}", posted.get("body"));
        assertEquals("हिन्दी", posted.get("lang"));
        // For GET the same map becomes the query string, here word=calm.
        Map got = net.httpGetRequest(new URL("http://127.0.0.1:" + plain.getAddress().getPort() + "/api"), request);
        assertEquals("GET", got.get("method"));
        assertEquals("word=calm", got.get("query"));
        assertEquals("हिन्दी", got.get("lang"));
        plain.stop(0);

        // The secure path: a TLS server on this machine with a certificate made for the run.
        File keys = new File("target/emcl-test.p12");
        // Any old keystore is removed first, because keytool refuses to add a key under an alias
        // that already exists.
        keys.delete();
        Process keytool = new ProcessBuilder(new File(System.getProperty("java.home"), "bin/keytool").getPath(),
                "-genkeypair", "-keyalg", "RSA", "-alias", "test", "-keystore", keys.getPath(), "-storetype", "PKCS12",
                "-storepass", "secret1", "-dname", "CN=localhost", "-validity", "2", "-ext", "SAN=ip:127.0.0.1")
                .inheritIO().start();
        assertEquals(0, keytool.waitFor());
        KeyStore store = KeyStore.getInstance("PKCS12");
        try (FileInputStream in = new FileInputStream(keys)) {
            store.load(in, "secret1".toCharArray());
        }
        // The same store serves as the server's key store and the client's trust store, so the
        // client accepts the server's own certificate.
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(store, "secret1".toCharArray());
        TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        tmf.init(store);
        SSLContext tls = SSLContext.getInstance("TLS");
        tls.init(kmf.getKeyManagers(), tmf.getTrustManagers(), null);
        // Set as the default for HttpsURLConnection, so every HttpsURLConnection in this JVM uses
        // this trust from here on.
        HttpsURLConnection.setDefaultSSLSocketFactory(tls.getSocketFactory());
        HttpsServer secure = HttpsServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        secure.setHttpsConfigurator(new HttpsConfigurator(tls));
        secure.createContext("/", NetworkTest::echo);
        secure.start();
        // The last argument selects the secure path, and it is set on both the server URL and the
        // post.
        net.setServerUrl("http://127.0.0.1:" + secure.getAddress().getPort() + "/", true);
        Map securePost = net.httpPostRequest("api", request, true);
        assertEquals("POST", securePost.get("method"));
        secure.stop(0);
    }
}
