/*
 * MP3 recorder error callback for a ChatVoiceButton: it logs the error, cancels the recording,
 * clears isRecording and resets the button.
 */
package com.live.android.erliaorio.widget;

import com.czt.mp3recorder.MP3Recorder;
import com.live.android.erliaorio.utils.CommTool;
import com.live.android.erliaorio.utils.LogDataUtils;

class ChatVoiceRecordListener implements MP3Recorder.RecordListener {
    final ChatVoiceButton button;

    ChatVoiceRecordListener(ChatVoiceButton chatVoiceButton) {
        this.button = chatVoiceButton;
    }

    @Override
    public void onError(Exception exception) {
        // The full stack trace goes to the app's data log before any cleanup, so the log is
        // written even if a later step throws.
        LogDataUtils.printlnDataAll(CommTool.getErrorStack(exception, -1));
        button.recordCancel();
        button.isRecording = false;
        button.reset();
    }
}
