/*
 * Reports whether a mobile or Wi-Fi network is connected, returning the answer instead of storing
 * it in a shared flag.
 */
package com.lanbefen.pocket.app.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkState {
    /**
     * Only the mobile and Wi-Fi types are checked, so a connection of another type counts as
     * unavailable; a missing ConnectivityManager or a missing network entry also yields false.
     */
    public static boolean isInternetAvailable(final Context context) {
        final ConnectivityManager connectivityManager = ((ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE));
        if (connectivityManager != null) {
            final NetworkInfo mobile = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            final NetworkInfo wifi = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            if ((mobile != null && mobile.getState() == NetworkInfo.State.CONNECTED) || (wifi != null && wifi.getState() == NetworkInfo.State.CONNECTED))
                return true;
            else
                return false;
        } else
            return false;
    }
}
