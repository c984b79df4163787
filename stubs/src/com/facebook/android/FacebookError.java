/* Stand-in for the legacy Facebook Android SDK (a sign-in service): see stubs/README.md. */
package com.facebook.android;

public class FacebookError extends RuntimeException {
    public FacebookError(String message) {
        super(message);
    }
}
