/*
 * Handles MP3 recorder failures: it logs the stack trace and cancels pending timer ticks. It falls
 * back to state 1 when a voice URL already exists, otherwise to state 0, and then refreshes the
 * dialog.
 */
package com.live.android.erliaorio.widget.dialog;

import com.czt.mp3recorder.MP3Recorder;
import com.live.android.erliaorio.utils.CommTool;
import com.live.android.erliaorio.utils.LogDataUtils;
import com.live.android.erliaorio.utils.StringUtils;

class RecordVoiceRecorderListener implements MP3Recorder.RecordListener {
    final RecordVoiceDialog dialog;

    RecordVoiceRecorderListener(RecordVoiceDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onError(Exception e) {
        LogDataUtils.printlnDataAll(CommTool.getErrorStack(e, -1));
        dialog.currentState = !StringUtils.isBlank(dialog.voiceUrl) ? 1 : 0;
        // Removing the pending 999 ticks keeps the timer loop from advancing after the failure.
        dialog.handler.removeMessages(999);
        dialog.changeState();
    }
}
