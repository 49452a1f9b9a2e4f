package com.tencent.bugly.crashreport;

/**
 * Stand-in for Bugly crash reporting (com.tencent.bugly.crashreport.CrashReport): keeps the user id
 * that reports would carry; there is no crash service to report to.
 */
public class CrashReport {
    private static String userId;

    public static void setUserId(String id) {
        userId = id;
    }
}
