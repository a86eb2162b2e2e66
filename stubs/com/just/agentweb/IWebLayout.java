package com.just.agentweb;

import android.view.ViewGroup;
import android.webkit.WebView;

/**
 * Stand-in for AgentWeb's web layout: the view to add and the WebView inside it.
 */
public interface IWebLayout {
    ViewGroup getLayout();

    WebView getWebView();
}
