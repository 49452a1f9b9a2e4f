package com.live.android.erliaorio.im.push;

import android.content.Context;

import com.live.android.erliaorio.db.AppConfigSharedPreferences;

import io.rong.push.PushType;
import io.rong.push.notification.PushMessageReceiver;
import io.rong.push.notification.PushNotificationMessage;

/**
 * Receives the IM push events. Notifications are shown and opened by the push SDK itself; this
 * receiver keeps the device's push token under "device_token", which each login sends to the
 * server, and notes when Huawei push cannot start because HMS Core must be updated, so that
 * MainActivity can ask the user to update it.
 */
public class MyPushMessageReceiverd extends PushMessageReceiver {

    /**
     * HMS result code for an HMS Core too old for the push client.
     */
    private static final long HMS_CORE_UPDATE_REQUIRED = 907135003L;

    /**
     * Set when HMS Core must be updated; MainActivity clears it when it shows the update prompt.
     */
    public static boolean needUpdate = false;

    /**
     * Returns false so the push SDK shows the notification.
     */
    @Override
    public boolean onNotificationMessageArrived(Context context, PushType pushType,
            PushNotificationMessage message) {
        return false;
    }

    /**
     * Returns false so the push SDK opens the conversation of the notification.
     */
    @Override
    public boolean onNotificationMessageClicked(Context context, PushType pushType,
            PushNotificationMessage message) {
        return false;
    }

    @Override
    public void onTokenReceived(Context context, PushType pushType, String token) {
        AppConfigSharedPreferences.setAppInfoString(context, "device_token", token);
    }

    @Override
    public void onThirdPartyPushState(PushType pushType, String action, long resultCode) {
        super.onThirdPartyPushState(pushType, action, resultCode);
        if (pushType == PushType.HUAWEI && resultCode == HMS_CORE_UPDATE_REQUIRED) {
            needUpdate = true;
        }
    }
}
