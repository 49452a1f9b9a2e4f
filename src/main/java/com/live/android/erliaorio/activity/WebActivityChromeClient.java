/*
 * Serves as the chrome client for WebActivity's embedded page. It extends the AgentWeb library's
 * WebChromeClient and is built with the owning WebActivity.
 */
package com.live.android.erliaorio.activity;

import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.WebView;

import com.just.agentweb.WebChromeClient;

/**
 * Every override below only calls super, so the behaviour is that of WebChromeClient.
 */
class WebActivityChromeClient extends WebChromeClient {
    final WebActivity activity;

    WebActivityChromeClient(WebActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
        // Returning super's value leaves the library to decide whether the alert counts as
        // handled.
        return super.onJsAlert(view, url, message, result);
    }

    @Override
    public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
        return super.onJsPrompt(view, url, message, defaultValue, result);
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
    }
}
