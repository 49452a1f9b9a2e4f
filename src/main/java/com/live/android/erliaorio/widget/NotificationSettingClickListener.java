/*
 * Click handler that opens the system notification settings page for this app, then hides the
 * owning view's rlRepair view. The intent's action and extras depend on the device model and the
 * API level. If startActivity throws, it opens the app details settings page instead. The hide
 * step then runs after either path has started an activity.
 */
package com.live.android.erliaorio.widget;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.view.View;

import com.live.android.erliaorio.app.ErliaoApplication;

class NotificationSettingClickListener implements View.OnClickListener {

    final MainMessageListView mainMessageListView;
    NotificationSettingClickListener(MainMessageListView mainMessageListView) {
        this.mainMessageListView = mainMessageListView;
    }

    @Override
    public void onClick(View v) {
        try {
            Intent intent = new Intent();
            intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
            // On one specific device model, the notification page is skipped and the app details
            // page is opened directly, addressed by a package: URI built from the app's package
            // name.
            if("MI 6".equals(Build.MODEL)){
                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                intent.setData(Uri.fromParts("package", ErliaoApplication.getInstance().getPackageName(), null));
            }else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                intent.putExtra(Settings.EXTRA_APP_PACKAGE, ErliaoApplication.getInstance().getPackageName());
                intent.putExtra(Settings.EXTRA_CHANNEL_ID, ErliaoApplication.getInstance().getApplicationInfo().uid);
            } else {
                intent.putExtra("app_package", ErliaoApplication.getInstance().getPackageName());
                intent.putExtra("app_uid", ErliaoApplication.getInstance().getApplicationInfo().uid);
            }
            mainMessageListView.context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            // 出现异常则跳转到应用设置界面
            Intent intent = new Intent();

            //下面这种方案是直接跳转到当前应用的设置界面。
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            Uri uri = Uri.fromParts("package", ErliaoApplication.getInstance().getPackageName(), null);
            intent.setData(uri);
            mainMessageListView.context.startActivity(intent);
        }
        // Reached after the normal path or the fallback path. An exception thrown inside the catch
        // block skips it, leaving the view shown.
        mainMessageListView.rlRepair.setVisibility(View.GONE);
    }
}
