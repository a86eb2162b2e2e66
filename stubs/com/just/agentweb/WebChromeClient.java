package com.just.agentweb;

/**
 * Stand-in for AgentWeb's WebChromeClient: Android's own.
 */
public class WebChromeClient extends android.webkit.WebChromeClient {
}
