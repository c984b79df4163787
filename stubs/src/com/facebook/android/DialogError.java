/* Stand-in for the legacy Facebook Android SDK (a sign-in service): see stubs/README.md. */
package com.facebook.android;

public class DialogError extends Throwable {
    public DialogError(String message) {
        super(message);
    }
}
