package com.chuanglan.shanyan_sdk.callback;

/**
 * Stand-in for a Shanyan SDK listener (com.chuanglan.shanyan_sdk.callback): told the result of initialization.
 */
public interface InitCallback {
    void onResult(int code, String result);
}
