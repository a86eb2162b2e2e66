package com.just.agentweb;

/**
 * Stand-in for AgentWeb's WebViewClient: Android's own.
 */
public class WebViewClient extends android.webkit.WebViewClient {
}
