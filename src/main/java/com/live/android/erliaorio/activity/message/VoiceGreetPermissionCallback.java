/*
 * Once every requested permission is granted, builds and shows the voice greeting bottom dialog
 * between this user and otherUid and keeps it on the activity as voiceGreetDialog; any denial
 * leaves no dialog.
 */
package com.live.android.erliaorio.activity.message;

import android.content.Context;

import com.live.android.erliaorio.permission.BasePermissionCallback;
import com.live.android.erliaorio.widget.dialog.VoiceGreetBottomDialog;

import java.util.List;

class VoiceGreetPermissionCallback extends BasePermissionCallback {
    final ChatPersonalActivity activity;

    VoiceGreetPermissionCallback(ChatPersonalActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onResult(boolean allGranted, List<String> grantedList, List<String> deniedList) {
        super.onResult(allGranted, grantedList, deniedList);
        if (allGranted) {
            // The dialog uses type 1 and closes on an outside touch. It sends recorded greetings
            // to VoiceGreetSendListener, which reaches the activity through this callback's
            // activity field.
            activity.voiceGreetDialog = VoiceGreetBottomDialog.get()
                    .setContext(activity)
                    .setUid(activity.getUserId2())
                    .setTid(activity.otherUid)
                    .setType(1)
                    .setOnVoiceGreetListener(new VoiceGreetSendListener(this))
                    .setOutCancel(true)
                    .show(activity.getSupportFragmentManager());
        }
    }
}
