package com.chuanglan.shanyan_sdk.callback;

/**
 * Stand-in for a Shanyan SDK listener (com.chuanglan.shanyan_sdk.callback): told the state of initialization.
 */
public interface InitStateCallback {
    void onInitState(int code, String result);
}
