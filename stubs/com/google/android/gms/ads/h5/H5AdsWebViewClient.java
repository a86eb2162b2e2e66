package com.google.android.gms.ads.h5;

import android.content.Context;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Plain stand-in for Google Mobile Ads' H5 games web view client.
 */
public class H5AdsWebViewClient extends WebViewClient {
    public H5AdsWebViewClient(Context context, WebView webView) {
    }
}
