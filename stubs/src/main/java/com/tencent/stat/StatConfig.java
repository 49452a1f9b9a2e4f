package com.tencent.stat;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

/**
 * Stand-in for the Tencent MTA configuration (com.tencent.stat): the app key from the manifest's
 * "TA_APPKEY" meta-data, and the QQ number of the user (none is ever set here).
 */
public class StatConfig {
    private static String qq;

    public static String getAppKey(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            return info.metaData == null ? null : info.metaData.getString("TA_APPKEY");
        } catch (Exception e) {
            return null;
        }
    }

    public static String getQq() {
        return qq;
    }
}
