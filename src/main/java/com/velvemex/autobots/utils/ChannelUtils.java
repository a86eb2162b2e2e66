/*
 * Reads the CHANNEL string from the app's manifest meta-data through AppContext. It returns an
 * empty string when there is no meta-data, no such key, or the package lookup fails.
 */
package com.velvemex.autobots.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import base.context.AppContext;

public final class ChannelUtils {
    /**
     * The CHANNEL meta-data of the manifest.
     */
    public static String getChannel() {
        Context context = AppContext.getContext();
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            // A meta-data value that is not a String also makes getString return the empty
            // default.
            return info.metaData == null ? "" : info.metaData.getString("CHANNEL", "");
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
