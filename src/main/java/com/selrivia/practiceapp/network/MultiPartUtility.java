/*
 * Builds a multipart/form-data POST body by hand. The constructor opens the connection and its
 * output stream; addFormField and addFilePart then write parts straight to that stream in call
 * order; getResponse writes the closing boundary, closes the stream and reads the reply.
 * getResponse must come last and only once, because once the stream is closed, later writes fail.
 */
package com.selrivia.practiceapp.network;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Sends form fields and files as one multipart/form-data POST.
 */
public class MultiPartUtility {

    private static final String LINE_END = "\r\n";

    /**
     * One boundary per instance, taken from the clock, used in the Content-Type header and around
     * every part.
     */
    private final String boundary = "----" + System.currentTimeMillis();
    private final String charset;
    private final HttpURLConnection connection;
    private final OutputStream out;

    public MultiPartUtility(String requestURL, String charset) throws IOException {
        this.charset = charset;
        connection = (HttpURLConnection) new URL(requestURL).openConnection();
        // Only the connect timeout is set; reading the reply uses the connection's default read
        // timeout.
        connection.setConnectTimeout(8000);
        connection.setDoOutput(true);
        connection.setDoInput(true);
        connection.setUseCaches(false);
        connection.setRequestMethod("POST");
        connection.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
        // Getting the output stream starts the connection, so an unreachable host raises
        // IOException here in the constructor.
        out = connection.getOutputStream();
    }

    /**
     * Encodes with the charset given to the constructor; an unknown charset name throws
     * UnsupportedEncodingException, which is an IOException.
     */
    private void write(String text) throws IOException {
        out.write(text.getBytes(charset));
    }

    public void addFormField(String name, String value) throws IOException {
        // Every part opens with "--" plus the boundary and CRLF, which the server splits parts on.
        write("--" + boundary + LINE_END);
        write("Content-Disposition: form-data; name=\"" + name + "\"" + LINE_END);
        // The double CRLF ends the part's headers; the value follows as the part's body.
        write("Content-Type: text/plain; charset=" + charset + LINE_END + LINE_END);
        // A null value is written as the text "null" by string concatenation.
        write(value + LINE_END);
    }

    public void addFilePart(String fieldName, File uploadFile) throws IOException {
        write("--" + boundary + LINE_END);
        write("Content-Disposition: form-data; name=\"" + fieldName + "\"; filename=\""
              + uploadFile.getName() + "\"" + LINE_END);
        write("Content-Type: application/octet-stream" + LINE_END + LINE_END);
        // Copies in 4096-byte chunks, so the whole file is never held in memory.
        try (InputStream in = new FileInputStream(uploadFile)) {
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) != -1)
                out.write(buffer, 0, n);
        }
        // The CRLF ends the file's bytes before the next boundary line.
        write(LINE_END);
    }

    /**
     * Ends the request and reads the reply: code 100 and the body on HTTP 200, otherwise the HTTP
     * status as the code.
     */
    public NetworkResponse getResponse() throws IOException {
        // The final delimiter carries a trailing "--"; without it the body has no end marker.
        write("--" + boundary + "--" + LINE_END);
        // The body must be closed before getResponseCode, which sends the request and waits for
        // the status.
        out.close();
        NetworkResponse resp = new NetworkResponse();
        int status = connection.getResponseCode();
        // Only exactly 200 counts; a 201, for example, takes the else branch.
        if (status == HttpURLConnection.HTTP_OK) {
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream body = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                int n;
                while ((n = in.read(buffer)) != -1)
                    body.write(buffer, 0, n);
                // Decodes the reply with the same charset the request used.
                resp.respStr = body.toString(charset);
            }
            resp.netRespCode = ServerResponseCode.SUCCESS;
        } else {
            // For example, a 404 sets netRespCode to 404 and leaves respStr null.
            resp.netRespCode = status;
        }
        connection.disconnect();
        return resp;
    }
}
