/*
 * Delegates to URLUtil.isNetworkUrl, which gives false for null or empty input.
 */
package com.velvemex.autobots.utils;

import android.webkit.URLUtil;

public final class UrlUtils {
    /**
     * Whether the url is an http or https address.
     */
    public static boolean isValidUrl(String url) {
        return URLUtil.isNetworkUrl(url);
    }
}
