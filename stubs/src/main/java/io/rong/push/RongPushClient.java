package io.rong.push;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import java.util.UUID;

import io.rong.common.RLog;

/**
 * Stand-in for RongCloud's push client (io.rong.push.RongPushClient): there is no vendor push
 * service here, so there is never an HMS Core to update. Registration gives this install one
 * token, kept across starts, and tells the app's push receivers.
 */
public class RongPushClient {

    public static final String ACTION_PUSH_STATE = "io.rong.push.intent.THIRD_PARTY_PUSH_STATE";
    public static final String EXTRA_TOKEN = "token";

    public static void register(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("rong_push", Context.MODE_PRIVATE);
        String token = preferences.getString(EXTRA_TOKEN, null);
        if (token == null) {
            token = UUID.randomUUID().toString().replace("-", "");
            preferences.edit().putString(EXTRA_TOKEN, token).apply();
        }
        context.sendBroadcast(new Intent(ACTION_PUSH_STATE).setPackage(context.getPackageName()).putExtra(EXTRA_TOKEN, token));
    }

    public static void resolveHMSCoreUpdate(Activity activity) {
        RLog.e("RongPushClient", "no HMS Core push service, nothing to update");
    }
}
