/*
 * Logs the user out of the app, disconnects MQTT, clears cached device parameters and logs out of
 * IM. It then broadcasts a finish action to open activities and opens the login guide screen, or
 * exits the process when no context is available.
 */
package com.live.android.erliaorio.widget.dialog;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.live.android.erliaorio.activity.unlogin.LoginGuideActivity;
import com.live.android.erliaorio.app.AppConstants;
import com.live.android.erliaorio.app.ErliaoApplication;
import com.live.android.erliaorio.im.IMUtil;
import com.live.android.erliaorio.mqtt.managers.MqttManager;
import com.live.android.erliaorio.support.DeviceParams;

class LogoutClickListener implements View.OnClickListener {
    final AuthGuideDialog dialog;
    final Context context;

    LogoutClickListener(AuthGuideDialog dialog, Context context) {
        this.dialog = dialog;
        this.context = context;
    }

    @Override
    public void onClick(View v) {
        ErliaoApplication.getInstance().logout(true);
        MqttManager.getInstance().disconnect();
        DeviceParams.clearCache();
        IMUtil.imLogout();
        // The broadcast carries the app's activity-finish action, so receivers registered for it
        // can close before the login guide starts.
        Intent intent = new Intent(AppConstants.actionActivityFinish);
        ErliaoApplication.getInstance().sendBroadcast(intent);

        Intent intent3 = new Intent(context, LoginGuideActivity.class);
        // With no context the login screen cannot be started, so a toast asks the user to reopen
        // the app and System.exit(0) ends the process.
        if (context != null) {
            context.startActivity(intent3);
        } else {
            ErliaoApplication.getInstance().showToast("请重新打开app");
            System.exit(0);
        }
    }
}
