package com.chuanglan.shanyan_sdk.callback;

/**
 * Stand-in for the Shanyan SDK action listener (com.chuanglan.shanyan_sdk.callback): told of each
 * checkbox and button action on the auth page.
 */
public interface ActionListener {
    void onAction(int type, int code, String message);
}
