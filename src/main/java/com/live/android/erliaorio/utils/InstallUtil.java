/*
 * Reports whether the Alipay or WeChat app is installed by asking the package manager for its
 * package info.
 */
package com.live.android.erliaorio.utils;

import android.content.Context;
import android.content.pm.PackageManager;

public class InstallUtil {

    public static boolean checkIsInstallAliPay(Context context) {
        return isInstalled(context, "com.eg.android.AlipayGphone");
    }

    public static boolean isWeixinAvilible(Context context) {
        return isInstalled(context, "com.tencent.mm");
    }

    private static boolean isInstalled(Context context, String packageName) {
        try {
            // An absent package throws NameNotFoundException instead of returning null, so
            // reaching the next line means installed.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
