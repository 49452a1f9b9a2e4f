package com.just.agentweb;

/**
 * Stand-in for AgentWeb's view client (com.just.agentweb): the platform WebViewClient, so pages
 * load inside AgentWeb's WebView.
 */
public class WebViewClient extends android.webkit.WebViewClient {
}
