/*
 * Stand-in for the legacy Facebook Android SDK (a sign-in service): see stubs/README.md.
 * The signed-in account is the one the system property "facebook.account" names, as
 * "id;first name;last name;e-mail". Without it, sign-in is cancelled.
 */
package com.facebook.android;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class Facebook {

    public interface DialogListener {
        void onComplete(Bundle values);
        void onFacebookError(FacebookError e);
        void onError(DialogError e);
        void onCancel();
    }

    private static final long SESSION_MS = 60L * 60L * 1000L;

    private final String appId;
    private String accessToken;
    private long accessExpires;

    public Facebook(String appId) {
        this.appId = appId;
    }

    /** The signed-in account's fields, or null when no account is set. */
    static String[] account() {
        String value = System.getProperty("facebook.account");
        if (value == null)
            return null;
        String[] fields = value.split(";", -1);
        return fields.length == 4 ? fields : null;
    }

    public void authorize(Activity activity, String[] permissions, DialogListener listener) {
        String[] account = account();
        if (account == null) {
            listener.onCancel();
            return;
        }
        accessToken = appId + ":" + account[0];
        accessExpires = System.currentTimeMillis() + SESSION_MS;
        Bundle values = new Bundle();
        values.putString("access_token", accessToken);
        values.putLong("expires_in", SESSION_MS / 1000);
        listener.onComplete(values);
    }

    /**
     * Empty in this stub, because authorize never starts an activity; the SDK uses this call to
     * finish single sign-on from the activity result.
     */
    public void authorizeCallback(int requestCode, int resultCode, Intent data) {
    }

    public boolean isSessionValid() {
        return accessToken != null && (accessExpires == 0 || System.currentTimeMillis() < accessExpires);
    }

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String token) {
        accessToken = token;
    }

    public long getAccessExpires() {
        return accessExpires;
    }

    public void setAccessExpires(long time) {
        accessExpires = time;
    }

    /**
     * Shows no dialog: a valid session completes at once with an empty bundle, whereas the SDK
     * opens a web dialog for the action.
     */
    public void dialog(Context context, String action, Bundle parameters, DialogListener listener) {
        if (isSessionValid())
            listener.onComplete(new Bundle());
        else
            listener.onFacebookError(new FacebookError("not signed in"));
    }

    void logout() {
        accessToken = null;
        accessExpires = 0;
    }
}
