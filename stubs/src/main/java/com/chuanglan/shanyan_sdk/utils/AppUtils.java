package com.chuanglan.shanyan_sdk.utils;

import android.content.Context;

/**
 * Stand-in for the Shanyan SDK app helpers (com.chuanglan.shanyan_sdk.utils): the app key is the
 * app id the SDK was initialized with.
 */
public class AppUtils {

    public static String getAppKey(Context context) {
        return SpUtils.getString(context, "appId", "");
    }
}
