package com.chuanglan.shanyan_sdk.utils;

import android.util.Log;

/**
 * Stand-in for the Shanyan SDK log (com.chuanglan.shanyan_sdk.utils): writes to the Android log.
 */
public class LogUtils {

    public static void logInfo(String tag, String message) {
        Log.i(tag, message);
    }

    public static void logError(String tag, String message) {
        Log.e(tag, message);
    }
}
