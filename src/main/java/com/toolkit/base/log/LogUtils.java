/*
 * Passes the tag and message straight to Android's info-level Log.
 */
package com.toolkit.base.log;

import android.util.Log;

public final class LogUtils {
    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }
}
