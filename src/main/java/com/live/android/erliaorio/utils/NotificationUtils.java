/*
 * Checks whether this app may post notifications, opens the system screen where the user can
 * change that, and launches WeChat when it is installed. The settings screen is picked by SDK
 * level, and WeChat is started through the package manager's launch intent, with a toast when none
 * exists.
 */
package com.live.android.erliaorio.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.support.v4.app.NotificationManagerCompat;

import com.live.android.erliaorio.app.ErliaoApplication;

public class NotificationUtils {

    public static boolean isNotificationEnabled(Context context) {
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }

    /**
     * Opens the system page of this app's notification settings (the app details page before
     * Android 8).
     */
    public static void gotoNotificationSetting(Activity activity) {
        Intent intent;
        // Android 8 (API 26) has a per-app notification screen keyed by EXTRA_APP_PACKAGE; earlier
        // versions only offer the app details page, addressed by a package: URI.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, activity.getPackageName());
        } else {
            intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
        }
        activity.startActivity(intent);
    }

    /**
     * Opens WeChat; tells the user when it is not installed.
     */
    public static void getWechatApi(Context context) {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage("com.tencent.mm");
        // getLaunchIntentForPackage gives null when the package is missing or has no launcher
        // activity.
        if (intent == null) {
            ErliaoApplication.getInstance().showToast("请先安装微信");
            return;
        }
        // Starting an activity from a non-Activity context, such as the application, needs
        // FLAG_ACTIVITY_NEW_TASK, or startActivity throws.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
