/* Stand-in for kobjects' Base64 (ksoap2-android's helper, not served): see stubs/README.md. */
package org.kobjects.base64;

public class Base64 {
    public static String encode(byte[] data) {
        return java.util.Base64.getEncoder().encodeToString(data);
    }
}
