/*
 * Handles the result of a permission request. The base class's onResult always runs first. If
 * every permission was granted, initRtcEngine starts the RTC engine. Otherwise a rationale message
 * is built from the denied list and shown through PermissionUtils.showPermissionDialog2.
 */
package com.live.android.erliaorio.activity.voice;

import android.content.Context;

import com.live.android.erliaorio.permission.BasePermissionCallback;
import com.live.android.erliaorio.permission.PermissionRequester;
import com.live.android.erliaorio.utils.PermissionUtils;

import java.util.List;

class VoicePermissionCallback extends BasePermissionCallback {
    final VoiceMainActivity activity;

    VoicePermissionCallback(VoiceMainActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onResult(boolean allGranted, List<String> granted, List<String> denied) {
        super.onResult(allGranted, granted, denied);
        // A partial grant counts as a denial, so the engine starts only when allGranted is true.
        if (allGranted) {
            this.activity.initRtcEngine();
        } else {
            String message = PermissionRequester.buildRationaleMessage(denied);
            PermissionUtils.showPermissionDialog2(message, this.activity);
        }

    }
}
