package com.chuanglan.shanyan_sdk.utils;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.chuanglan.shanyan_sdk.view.ShanYanOneKeyActivity;

import org.json.JSONObject;

/**
 * Stand-in for the Shanyan SDK auth-page launcher (com.chuanglan.shanyan_sdk.utils): opens the
 * SDK's own one-click page with the carrier's pre-fetched values.
 */
public class AuthLauncher {

    public static void launch(final Context context, String operator, String accessCode, String number, String gwAuth,
                              boolean isFinish, long startUptime, long sdkStartTime, long sdkStartMillis) {
        final Intent intent = new Intent(context, ShanYanOneKeyActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("operator", operator);
        intent.putExtra("accessCode", accessCode);
        intent.putExtra("number", number);
        intent.putExtra("gwAuth", gwAuth);
        intent.putExtra("isFinish", isFinish);
        intent.putExtra("startTime", startUptime);
        intent.putExtra("sdkStartTime", sdkStartTime);
        intent.putExtra("sdkStartMillis", sdkStartMillis);
        // Opened from the main thread, as the SDK's tasks run on its own executor.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                context.startActivity(intent);
            }
        });
    }

    /**
     * The carrier's description of a result.
     */
    public static String getErrorDesc(JSONObject json) {
        return json == null ? "" : json.optString("resultDesc", json.optString("desc", ""));
    }
}
