package com.google.android.gms.ads.h5;

import android.content.Context;
import android.graphics.Bitmap;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Plain stand-in for Google Mobile Ads' H5 games web view client: hands the page's events on to
 * its delegate client.
 */
public class H5AdsWebViewClient extends WebViewClient {
    private WebViewClient delegate = new WebViewClient();

    /**
     * Both arguments are ignored; the real client attaches itself to this WebView for H5 ads.
     */
    public H5AdsWebViewClient(Context context, WebView webView) {
    }

    public void setDelegateWebViewClient(WebViewClient delegate) {
        this.delegate = delegate;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        delegate.onPageStarted(view, url, favicon);
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        delegate.onReceivedError(view, request, error);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        return delegate.shouldOverrideUrlLoading(view, request);
    }
}
