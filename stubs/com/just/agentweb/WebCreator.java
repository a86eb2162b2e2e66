package com.just.agentweb;

import android.webkit.WebView;

/**
 * Stand-in for AgentWeb's WebCreator.
 */
public interface WebCreator {
    /**
     * Only getWebView here, unlike AgentWeb's fuller WebCreator.
     */
    WebView getWebView();
}
