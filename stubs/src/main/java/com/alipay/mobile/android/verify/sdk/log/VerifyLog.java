package com.alipay.mobile.android.verify.sdk.log;

import android.util.Log;

/**
 * Stand-in for the verify SDK's log facade (Alipay face SDK): writes to the Android log under the
 * SDK's tag.
 */
public class VerifyLog {
    private static final String TAG = "ZMSDK";

    public static void info(String message) {
        Log.i(TAG, message);
    }

    public static void warn(String message) {
        Log.w(TAG, message);
    }
}
