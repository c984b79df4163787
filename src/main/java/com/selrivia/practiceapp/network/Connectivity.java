/*
 * Answers two questions from the active network: whether it is a connected Wi-Fi link, and which
 * mobile generation it is. Both share getNetworkInfo and treat a missing service, no network, or a
 * link not connected as false or "Unknown".
 */
package com.selrivia.practiceapp.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

/**
 * Kind of the active network: Wi-Fi, or the mobile generation ("2G", "3G", "4G"), or "Unknown"
 * when there is no network or its kind can't be told.
 */
public class Connectivity {

    /**
     * Returns null when the system service or the active network is absent, so callers check for
     * null first.
     */
    private static NetworkInfo getNetworkInfo(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return cm == null ? null : cm.getActiveNetworkInfo();
    }

    public static boolean isConnectedWifi(Context context) {
        NetworkInfo info = getNetworkInfo(context);
        // Needs all three conditions: a network present, connected, and of the Wi-Fi type.
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    public static String getNetworkClass(Context context) {
        NetworkInfo info = getNetworkInfo(context);
        // Only connected mobile networks go on; a Wi-Fi link lands here and yields "Unknown", so
        // Wi-Fi is reported only by isConnectedWifi.
        if (info == null || !info.isConnected() || info.getType() != ConnectivityManager.TYPE_MOBILE)
            return "Unknown";
        // Maps the telephony subtype to a label; for example, NETWORK_TYPE_HSPAP falls into the
        // second group and returns "3G".
        switch (info.getSubtype()) {
            case TelephonyManager.NETWORK_TYPE_GPRS:
            case TelephonyManager.NETWORK_TYPE_EDGE:
            case TelephonyManager.NETWORK_TYPE_CDMA:
            case TelephonyManager.NETWORK_TYPE_1xRTT:
            case TelephonyManager.NETWORK_TYPE_IDEN:
                return "2G";
            case TelephonyManager.NETWORK_TYPE_UMTS:
            case TelephonyManager.NETWORK_TYPE_EVDO_0:
            case TelephonyManager.NETWORK_TYPE_EVDO_A:
            case TelephonyManager.NETWORK_TYPE_EVDO_B:
            case TelephonyManager.NETWORK_TYPE_HSDPA:
            case TelephonyManager.NETWORK_TYPE_HSUPA:
            case TelephonyManager.NETWORK_TYPE_HSPA:
            case TelephonyManager.NETWORK_TYPE_EHRPD:
            case TelephonyManager.NETWORK_TYPE_HSPAP:
                return "3G";
            case TelephonyManager.NETWORK_TYPE_LTE:
            // NR is grouped with LTE, so such a connection reports "4G".
            case TelephonyManager.NETWORK_TYPE_NR:
                return "4G";
            // Covers NETWORK_TYPE_UNKNOWN and any subtype not listed above.
            default:
                return "Unknown";
        }
    }
}
