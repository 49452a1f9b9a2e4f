/*
 * Mirrors playback progress onto the dialog's title and progress circle, but only while the
 * playing flag is set.
 */
package com.live.android.erliaorio.widget.dialog;

import com.live.android.erliaorio.utils.TimeUtils;
import com.live.android.erliaorio.utils.voice.VoicePlayerUtils;

class RecordVoiceProgressListener implements VoicePlayerUtils.OnPlayerProgressListener {
    final RecordVoiceDialog dialog;

    RecordVoiceProgressListener(RecordVoiceDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onDuration(int i) {

    }

    @Override
    public void onProgress(int progress) {
        if (dialog.isPlaying) {
            dialog.titleTv.setText(TimeUtils.showTimeRecord(progress / 1000));
            // Progress is divided into the same tenth-of-second units the recording uses: 2500 ms
            // shows 2 seconds in the title and 25 on the circle.
            dialog.circleProgressView.setProgress(progress / 100);
        }
    }
}
