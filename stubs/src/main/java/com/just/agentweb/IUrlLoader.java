package com.just.agentweb;

/**
 * Stand-in for AgentWeb's URL loader (com.just.agentweb): loads a URL into the WebView.
 */
public interface IUrlLoader {
    void loadUrl(String url);
}
