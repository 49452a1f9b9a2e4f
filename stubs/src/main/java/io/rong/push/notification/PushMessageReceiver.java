package io.rong.push.notification;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import io.rong.push.PushType;
import io.rong.push.RongPushClient;

/**
 * Stand-in for RongCloud push's receiver base (io.rong.push.notification.PushMessageReceiver).
 * No vendor push service runs here, so no message push arrives; the one push event is the
 * registration that RongPushClient.register broadcasts, which hands this device's token on.
 */
public abstract class PushMessageReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        String token = intent.getStringExtra(RongPushClient.EXTRA_TOKEN);
        if (RongPushClient.ACTION_PUSH_STATE.equals(intent.getAction()) && token != null) {
            onTokenReceived(context, PushType.RONG, token);
        }
    }

    /**
     * The push service registered this device under token.
     */
    public void onTokenReceived(Context context, PushType pushType, String token) {
    }

    public abstract boolean onNotificationMessageArrived(Context context, PushType pushType, PushNotificationMessage message);

    public abstract boolean onNotificationMessageClicked(Context context, PushType pushType, PushNotificationMessage message);

    public void onThirdPartyPushState(PushType pushType, String action, long resultCode) {
    }
}
