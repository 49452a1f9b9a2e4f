package io.rong.push;

import android.app.Activity;

import io.rong.common.RLog;

/**
 * Stand-in for RongCloud's push client (io.rong.push.RongPushClient): there is no vendor push
 * service here, so there is never an HMS Core to update.
 */
public class RongPushClient {

    public static void resolveHMSCoreUpdate(Activity activity) {
        RLog.e("RongPushClient", "no HMS Core push service, nothing to update");
    }
}
