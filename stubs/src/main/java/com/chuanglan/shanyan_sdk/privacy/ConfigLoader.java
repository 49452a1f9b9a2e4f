package com.chuanglan.shanyan_sdk.privacy;

/**
 * Stand-in for the Shanyan SDK config loader (com.chuanglan.shanyan_sdk.privacy): the callback
 * type an initializer is given.
 */
public class ConfigLoader {

    public interface ConfigCallback {
    }
}
