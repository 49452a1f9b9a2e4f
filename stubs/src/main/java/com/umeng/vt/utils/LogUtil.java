package com.umeng.vt.utils;

import android.util.Log;

/**
 * Stand-in for the Umeng visual-tracking log (com.umeng.vt.utils): writes to the Android log.
 */
public class LogUtil {

    public static void i(String tag, String message) {
        Log.i(tag, message);
    }
}
