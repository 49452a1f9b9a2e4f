package com.umeng.commonsdk.debug;

import android.util.Log;

/**
 * Stand-in for the Umeng common SDK's run-time log (com.umeng.commonsdk.debug): writes to the
 * Android log.
 */
public class UMRTLog {

    public static void i(String tag, String message) {
        Log.i(tag, message);
    }
}
