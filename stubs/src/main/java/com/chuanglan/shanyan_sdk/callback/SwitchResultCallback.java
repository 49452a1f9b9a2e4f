package com.chuanglan.shanyan_sdk.callback;

/**
 * Stand-in for a Shanyan SDK listener (com.chuanglan.shanyan_sdk.callback): told the result of a network switch.
 */
public interface SwitchResultCallback {
    void onSwitchResult(int code, String result);
}
