/*
 * Asks CustomTabsClient for a browser package that supports Custom Tabs, passing no package list.
 * If one is found, the intent is bound to it and launched; otherwise the fallback opens the URI,
 * and nothing happens when the fallback is null.
 */
package com.velvemex.autobots.utils.browser;

import android.app.Activity;
import android.net.Uri;

import androidx.browser.customtabs.CustomTabsClient;
import androidx.browser.customtabs.CustomTabsIntent;

/**
 * Opens a Custom Tab in a browser that offers one, else hands the page to the fallback.
 */
public final class CustomTabHelper {
    public interface CustomTabFallback {
        void openUri(Activity activity, Uri uri);
    }

    public static void open(Activity activity, CustomTabsIntent customTabsIntent, Uri uri, CustomTabFallback fallback) {
        String packageName = CustomTabsClient.getPackageName(activity, null);
        if (packageName == null) {
            if (fallback != null) {
                fallback.openUri(activity, uri);
            }
        } else {
            // Binding the package keeps the tab in the browser that was found.
            customTabsIntent.intent.setPackage(packageName);
            customTabsIntent.launchUrl(activity, uri);
        }
    }
}
