package com.just.agentweb;

/**
 * Stand-in for AgentWeb's lifecycle hooks (com.just.agentweb): the host passes its pause and
 * resume on to the WebView.
 */
public interface WebLifeCycle {
    void onResume();

    void onPause();
}
