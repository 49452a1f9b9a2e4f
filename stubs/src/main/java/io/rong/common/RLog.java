package io.rong.common;

import android.util.Log;

/**
 * Stand-in for RongCloud's log helper (io.rong.common.RLog): writes to the Android log.
 */
public class RLog {

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
