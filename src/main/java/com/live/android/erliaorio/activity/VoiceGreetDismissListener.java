package com.live.android.erliaorio.activity;

import com.live.android.erliaorio.widget.dialog.VoiceGreetBottomDialog;

class VoiceGreetDismissListener implements VoiceGreetBottomDialog.onVoiceGreetListener {
    final FakeConversationActivity activity;

    VoiceGreetDismissListener(FakeConversationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onExitPage() {
        // Exiting the greeting dialog closes the whole activity.
        activity.finish();
    }

    /**
     * With z true, str is stored as voicePath and sent at once. Otherwise str goes to
     * downloadVoice first. Duration and sendType are set before the dialog closes.
     */
    @Override
    public void onSendVoiceMessage(String str, int i, boolean z) {
        if (z) {
            activity.voicePath = str;
            activity.voiceDuration = i;
            activity.sendType = 2;
            activity.voiceGreetDialog.dismiss();
            activity.requestSendMessage();
        } else {
            activity.voiceDuration = i;
            activity.sendType = 3;
            activity.voiceGreetDialog.dismiss();
            activity.downloadVoice(str);
        }
    }
}
