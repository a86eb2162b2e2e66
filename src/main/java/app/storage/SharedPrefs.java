/*
 * Static helpers over the app's default SharedPreferences: each call looks the preferences up
 * again through AppContext, and the put methods commit with apply.
 */
package app.storage;

import android.content.SharedPreferences;

import androidx.preference.PreferenceManager;

import base.context.AppContext;

public class SharedPrefs {

    public static long getLong(String key, long defaultValue) {
        return PreferenceManager.getDefaultSharedPreferences(AppContext.getContext()).getLong(key, defaultValue);
    }

    public static String getString(String key, String defaultValue) {
        return PreferenceManager.getDefaultSharedPreferences(AppContext.getContext()).getString(key, defaultValue);
    }


    public static void putLong(String key, long value) {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(AppContext.getContext()).edit();
        editor.putLong(key, value);
        // apply updates memory at once and writes to disk in the background, so a following get
        // sees the value but no write error is reported.
        editor.apply();
    }

    public static void putString(String key, String value) {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(AppContext.getContext()).edit();
        editor.putString(key, value);
        editor.apply();
    }


}
