package com.chuanglan.shanyan_sdk.utils;

import android.os.SystemClock;
import android.util.Log;

/**
 * Stand-in for the Shanyan SDK event timer (com.chuanglan.shanyan_sdk.utils): times one
 * phone-info request from {@link #track} to {@link #reportEvent}, writing it to the Android log
 * instead of Shanyan's statistics service.
 */
public class EventUtils {
    private static String deviceId;
    private static int code;
    private static long startUptime;

    public static synchronized void track(String device, int timeoutMillis, int processCode, long uptime, long startTime, long endTime) {
        deviceId = device;
        code = processCode;
        startUptime = uptime;
    }

    public static synchronized void reportEvent() {
        if (startUptime != 0) {
            Log.i("EventUtils", "process " + code + " of " + deviceId + " took "
                    + (SystemClock.uptimeMillis() - startUptime) + " ms");
        }
        startUptime = 0;
    }

    public static synchronized void cancel() {
        startUptime = 0;
    }
}
