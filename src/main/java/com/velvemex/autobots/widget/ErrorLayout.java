/*
 * Supplies AgentWeb with a FrameLayout holding one WebView that fills it. Both are made once in
 * the constructor, so every getLayout and getWebView call returns the same pair.
 */
package com.velvemex.autobots.widget;

import android.app.Activity;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import com.just.agentweb.IWebLayout;

/**
 * The layout and WebView that AgentWeb shows the page in.
 */
public class ErrorLayout implements IWebLayout {
    private final FrameLayout layout;
    private final WebView webView;

    public ErrorLayout(Activity activity) {
        layout = new FrameLayout(activity);
        webView = new WebView(activity);
        // MATCH_PARENT in both directions, so the page covers the whole layout.
        layout.addView(webView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    @Override
    public ViewGroup getLayout() {
        return layout;
    }

    @Override
    public WebView getWebView() {
        return webView;
    }
}
