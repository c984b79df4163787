/* Stand-in for ksoap2-android (not served): see stubs/README.md. */
package org.ksoap2;

public class SoapEnvelope {
    public static final int VER11 = 110;
}
