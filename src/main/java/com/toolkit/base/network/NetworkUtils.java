/*
 * Reports connectivity from the active network that the system connectivity service gives, reached
 * through AppContext, so AppContext.init must have run first.
 */
package com.toolkit.base.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import base.context.AppContext;

public final class NetworkUtils {
    private static NetworkInfo activeNetwork() {
        ConnectivityManager cm = (ConnectivityManager) AppContext.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing service gives null, which both public methods treat as no connection.
        return cm == null ? null : cm.getActiveNetworkInfo();
    }

    public static boolean isNetworkAvailable() {
        NetworkInfo info = activeNetwork();
        return info != null && info.isConnected();
    }

    /**
     * WIFI, MOBILE and so on, or NONE when there is no connection.
     */
    public static String getNetworkType() {
        NetworkInfo info = activeNetwork();
        return info != null && info.isConnected() ? info.getTypeName() : "NONE";
    }
}
