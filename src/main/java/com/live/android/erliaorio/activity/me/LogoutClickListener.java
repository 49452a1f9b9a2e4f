/*
 * Holds the settings activity, whose logoutDialog it dismisses on click. It then cancels every
 * notification of the application, clears the cached device parameters and broadcasts the finish
 * action before the settings activity closes itself.
 */
package com.live.android.erliaorio.activity.me;

import android.content.Intent;
import android.support.v4.app.NotificationManagerCompat;
import android.view.View;

import com.live.android.erliaorio.activity.unlogin.LoginGuideActivity;
import com.live.android.erliaorio.app.AppConstants;
import com.live.android.erliaorio.app.ErliaoApplication;
import com.live.android.erliaorio.im.IMUtil;
import com.live.android.erliaorio.mqtt.managers.MqttManager;
import com.live.android.erliaorio.support.DeviceParams;

/**
 * Logs the user out: ends the IM and MQTT sessions, clears notifications and opens the login guide.
 */

class LogoutClickListener implements View.OnClickListener {
    final SettingActivity activity;

    LogoutClickListener(final SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View view) {
        IMUtil.imLogout();
        activity.logoutDialog.dismiss();
        // Uses the application context, so cancelling notifications does not depend on this
        // activity.
        final NotificationManagerCompat mgr = NotificationManagerCompat.from(ErliaoApplication.getInstance());
        mgr.cancelAll();
        ErliaoApplication.getInstance().logout(true);
        MqttManager.getInstance().disconnect();
        DeviceParams.clearCache();
        // The finish broadcast goes out before the login guide opens, so activities listening for
        // that action can close; the settings activity then finishes itself.
        Intent intent = new Intent(AppConstants.actionActivityFinish);
        activity.sendBroadcast(intent);
        intent = new Intent(activity, LoginGuideActivity.class);
        activity.startActivity(intent);
        activity.finish();
    }
}
