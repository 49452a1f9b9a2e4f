/*
 * Recording callback for VoiceGreetBottomDialog that passes a finished recording's url and
 * duration to the dialog's listener with isRecord set to true; filePath is not passed on. Without
 * a listener, the recording is dropped.
 */
package com.live.android.erliaorio.widget.dialog;

import com.live.android.erliaorio.widget.ChatVoiceButton;

class RecordSuccessListener implements ChatVoiceButton.RecordVoiceListener {
    final VoiceGreetBottomDialog dialog;

    RecordSuccessListener(VoiceGreetBottomDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void recordSuccess(String url, int duration, String filePath) {
        if (dialog.listener == null)
            return;
        dialog.listener.onSendVoiceMessage(url, duration, true);
    }
}
