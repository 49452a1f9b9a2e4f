/*
 * Watches IM connection status and signs the user out when the status message equals the fixed
 * kicked-offline sentence. Every other status is ignored.
 */
package com.live.android.erliaorio.activity;

import android.content.Intent;
import android.support.v4.app.NotificationManagerCompat;

import com.live.android.erliaorio.activity.unlogin.LoginGuideActivity;
import com.live.android.erliaorio.app.AppConstants;
import com.live.android.erliaorio.app.ErliaoApplication;
import com.live.android.erliaorio.support.DeviceParams;
import com.live.android.erliaorio.im.IMUtil;

import common.toast.util.ToastUtil;

import io.rong.imlib.RongIMClient;

class KickOfflineListener implements RongIMClient.ConnectionStatusListener {
    final MainActivity activity;

    KickOfflineListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(RongIMClient.ConnectionStatusListener.ConnectionStatus connectionStatus) {
        String message = connectionStatus.getMessage();
        // The match is an exact string comparison on the status message text.
        if (message.equals("Login on the other device, and be kicked offline.")) {
            // Steps run in this order: toast, IM logout, cancel all notifications, application
            // logout with true, clear DeviceParams cache, then broadcast actionActivityFinish.
            ToastUtil.showToast("您的账号已在其他设备登录，请重新登录");
            IMUtil.imLogout();
            NotificationManagerCompat.from(ErliaoApplication.getInstance()).cancelAll();
            ErliaoApplication.getInstance().logout(true);
            DeviceParams.clearCache();
            Intent destroyIntent = new Intent(AppConstants.actionActivityFinish);
            activity.sendBroadcast(destroyIntent);
            // The login guide is started before MainActivity finishes, so a screen is left in
            // front after this activity closes.
            activity.startActivity(new Intent(activity, LoginGuideActivity.class));
            activity.finish();
        }
    }
}
