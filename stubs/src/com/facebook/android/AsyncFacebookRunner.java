/*
 * Stand-in for the legacy Facebook Android SDK (a sign-in service): see stubs/README.md.
 * Answers the Graph path "me" with the signed-in account on a background thread.
 */
package com.facebook.android;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.net.MalformedURLException;

import android.content.Context;

import org.json.JSONObject;

public class AsyncFacebookRunner {

    public interface RequestListener {
        void onComplete(String response, Object state);
        void onIOException(IOException e, Object state);
        void onFileNotFoundException(FileNotFoundException e, Object state);
        void onMalformedURLException(MalformedURLException e, Object state);
        void onFacebookError(FacebookError e, Object state);
    }

    private final Facebook facebook;

    public AsyncFacebookRunner(Facebook facebook) {
        this.facebook = facebook;
    }

    public void request(final String graphPath, final RequestListener listener) {
        new Thread(new Runnable() {
            public void run() {
                String[] account = Facebook.account();
                if (!facebook.isSessionValid() || account == null) {
                    listener.onFacebookError(new FacebookError("not signed in"), null);
                    return;
                }
                // Any other path fails here, whereas the SDK sends the path on to the Graph API.
                if (!"me".equals(graphPath)) {
                    listener.onFileNotFoundException(new FileNotFoundException(graphPath), null);
                    return;
                }
                try {
                    JSONObject me = new JSONObject();
                    me.put("id", account[0]);
                    me.put("first_name", account[1]);
                    me.put("last_name", account[2]);
                    me.put("email", account[3]);
                    listener.onComplete(me.toString(), null);
                } catch (Exception e) {
                    listener.onIOException(new IOException(e), null);
                }
            }
        }).start();
    }

    /**
     * Runs on the caller's thread and reports "true" at once, whereas the SDK logs out on a
     * background thread.
     */
    public void logout(Context context, RequestListener listener) {
        facebook.logout();
        listener.onComplete("true", null);
    }
}
