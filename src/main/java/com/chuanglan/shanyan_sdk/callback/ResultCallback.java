/*
 * Callback that delivers an integer code, a token and a result string.
 */
package com.chuanglan.shanyan_sdk.callback;

public interface ResultCallback {
    public void onResult(int code, String token, String result);
}
