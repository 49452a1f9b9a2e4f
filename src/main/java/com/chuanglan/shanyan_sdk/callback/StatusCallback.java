/*
 * Callback that delivers an integer status code with a result string.
 */
package com.chuanglan.shanyan_sdk.callback;

public interface StatusCallback {
    public void onStatus(int code, String result);
}
