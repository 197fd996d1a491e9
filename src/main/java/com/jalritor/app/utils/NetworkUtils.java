/*
 * Answers connectivity questions from ConnectivityManager's active network. Every check goes
 * through getActiveNetworkInfo, and every check treats a missing service or no active network as a
 * null info, which means offline. The several boolean method names all give the same answer, so a
 * change to isConnected(NetworkInfo) changes them all.
 */
package com.jalritor.app.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

/**
 * Static checks on the active network.
 */
public class NetworkUtils {

    public static NetworkInfo getActiveNetworkInfo(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // getSystemService may return null, and this method then returns null instead of throwing.
        return manager == null ? null : manager.getActiveNetworkInfo();
    }

    public static NetworkInfo getNetworkInfo(Context context) {
        return getActiveNetworkInfo(context);
    }

    /**
     * A null info means no network.
     */
    public static boolean isConnected(NetworkInfo info) {
        return info != null && info.isConnected();
    }

    public static boolean isConnected(Context context) {
        return isConnected(getActiveNetworkInfo(context));
    }

    public static boolean isOnline(Context context) {
        return isConnected(context);
    }

    public static boolean isNetworkAvailable(Context context) {
        return isConnected(context);
    }

    public static boolean isWifi(NetworkInfo info) {
        // Only the type is checked, not whether the network is connected, so callers that need
        // both must also call isConnected.
        return info != null && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    /**
     * The type name of the connected network, e.g. "WIFI" or "MOBILE"; null when not connected.
     */
    public static String getNetworkType(Context context) {
        NetworkInfo info = getActiveNetworkInfo(context);
        // The connection check also protects the getTypeName call, because info may be null here.
        return isConnected(info) ? info.getTypeName() : null;
    }

    /**
     * Wifi, or mobile data on LTE or newer (or HSPA+).
     */
    public static boolean isFastNetwork(Context context) {
        NetworkInfo info = getActiveNetworkInfo(context);
        if (!isConnected(info)) {
            return false;
        }
        if (isWifi(info)) {
            return true;
        }
        // This line is reached only on a connected network that is not wifi. For example, a mobile
        // link on EDGE or plain 3G gives false, while LTE, NR (5G) or HSPA+ give true.
        int subtype = info.getSubtype();
        return subtype == TelephonyManager.NETWORK_TYPE_LTE
                || subtype == TelephonyManager.NETWORK_TYPE_NR
                || subtype == TelephonyManager.NETWORK_TYPE_HSPAP;
    }
}
