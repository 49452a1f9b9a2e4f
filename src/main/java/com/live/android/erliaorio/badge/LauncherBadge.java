/*
 * Sets the launcher badge by broadcasting an intent that carries the package name, the entry
 * activity class and the count. Every exception is swallowed, so a failed update stays silent and
 * the caller cannot detect it.
 */
package com.live.android.erliaorio.badge;

import android.content.Intent;
import android.os.Build;

import com.live.android.erliaorio.app.ErliaoApplication;

public class LauncherBadge implements BadgeSender {

    public void updateCount(int count) {
        try {
            Intent intent = new Intent();
            intent.setAction("launcher.action.CHANGE_APPLICATION_NOTIFICATION_NUM");
            intent.putExtra("packageName", "com.live.android.yy"); // 该组件的包名
            intent.putExtra("className", "com.live.android.erliaorio.activity.SplashActivity"); // 该组件入口Activity的全名（含包名）
            intent.putExtra("notificationNum", count); // 要显示的小圆点的数目

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                try {
                    // Added only on API 26 and above, with its own failure ignored so that the
                    // broadcast is still sent.
                    intent.addFlags(0x01000000);
                } catch (Exception e) {
                }
            }

            ErliaoApplication.getInstance().sendBroadcast(intent);
        } catch (Exception e) {
        }
    }
}
