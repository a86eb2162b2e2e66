package com.just.agentweb;

/**
 * Stand-in for AgentWeb's URL loader.
 */
public interface IUrlLoader {
    /**
     * Only loadUrl(String) here; AgentWeb's IUrlLoader declares more methods.
     */
    void loadUrl(String url);
}
