/*
 * Handles the result of the call permission request: once every permission is granted, it stops
 * the ringing, starts the RTC engine, and then either starts a special call or joins the channel.
 */
package com.live.android.erliaorio.activity.voice;

import android.content.Context;

import com.live.android.erliaorio.permission.BasePermissionCallback;

import java.util.List;

class CallPermissionListener extends BasePermissionCallback {
    final VoiceMainActivity activity;

    CallPermissionListener(VoiceMainActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    public void onResult(boolean allGranted, List<String> grantedList, List<String> deniedList) {
        super.onResult(allGranted, grantedList, deniedList);
        // If any permission is denied, only the base callback runs, and the call is neither
        // started nor joined.
        if (allGranted) {
            activity.stopRingAndVibrate();
            activity.initRtcEngine();
            if (activity.isSpecialCall) {
                // In a special call, the accept view is hidden with 8 (View.GONE), and the reject
                // label becomes a waiting notice; the early return skips requestJoinChannel.
                activity.acceptTv.setVisibility(8);
                activity.rejectTv.setText("等待接通，请稍后.");
                activity.handler.sendEmptyMessageDelayed(2, 500);
                activity.requestCallStart();
                return;
            }
            activity.requestJoinChannel();
        }
    }
}
