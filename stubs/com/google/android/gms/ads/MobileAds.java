package com.google.android.gms.ads;

import android.content.Context;
import android.webkit.WebView;

/**
 * Plain stand-in for Google Mobile Ads: there is no ad service here.
 */
public class MobileAds {
    /**
     * Empty, as is registerWebView; the real calls start the SDK and register the WebView.
     */
    public static void initialize(Context context) {
    }

    public static void registerWebView(WebView webView) {
    }
}
