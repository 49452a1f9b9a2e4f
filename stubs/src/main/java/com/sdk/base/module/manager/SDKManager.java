package com.sdk.base.module.manager;

import android.content.Context;

/**
 * Stand-in for the China Unicom auth SDK setup (com.sdk.base.module.manager): keeps the app's
 * key and id.
 */
public class SDKManager {
    static String appKey;
    static String appId;

    public static void init(Context context, String key, String id) {
        appKey = key;
        appId = id;
    }
}
