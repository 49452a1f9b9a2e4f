/*
 * Callback that delivers an integer code with a result string.
 */
package com.chuanglan.shanyan_sdk.callback;

public interface MessageCallback {
    public void onMessage(int code, String result);
}
