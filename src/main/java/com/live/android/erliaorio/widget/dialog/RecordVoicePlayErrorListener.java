/*
 * On a playback error, shows a toast with the error's first code, clears the playing flag and
 * refreshes the dialog, leaving it as if playback had ended.
 */
package com.live.android.erliaorio.widget.dialog;

import android.media.MediaPlayer;

import com.live.android.erliaorio.app.ErliaoApplication;
import com.live.android.erliaorio.utils.voice.VoicePlayerUtils;

class RecordVoicePlayErrorListener implements VoicePlayerUtils.OnErrorListener {
    final RecordVoiceDialog dialog;

    RecordVoicePlayErrorListener(RecordVoiceDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onError(MediaPlayer mediaPlayer, int i, int i1) {
        ErliaoApplication.getInstance().showToast("播放错误" + i);
        dialog.isPlaying = false;
        dialog.changeState();
    }
}
