/*
 * Voice greet dialog listener created by VoiceGreetPermissionCallback, reaching the activity
 * through that callback; onExitPage does nothing.
 */
package com.live.android.erliaorio.activity;

import com.live.android.erliaorio.widget.dialog.VoiceGreetBottomDialog;

class VoiceGreetInnerListener implements VoiceGreetBottomDialog.onVoiceGreetListener {
    final VoiceGreetPermissionCallback callback;

    VoiceGreetInnerListener(VoiceGreetPermissionCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onExitPage() {

    }

    @Override
    public void onSendVoiceMessage(String str, int i, boolean z) {
        // Both branches set voiceDuration and sendType and dismiss the dialog before calling
        // requestSendMessage or downloadVoice, so those fields are ready for that call; voicePath
        // is written only in the true branch.
        if (z) {
            callback.activity.voicePath = str;
            callback.activity.voiceDuration = i;
            callback.activity.sendType = 2;
            callback.activity.voiceGreetDialog.dismiss();
            callback.activity.requestSendMessage();
        } else {
            callback.activity.voiceDuration = i;
            callback.activity.sendType = 3;
            callback.activity.voiceGreetDialog.dismiss();
            callback.activity.downloadVoice(str);
        }
    }
}
