/*
 * When voice playback finishes, clears the dialog's playing flag and calls changeState. The flag
 * is cleared before changeState runs, so the refresh reads the stopped state.
 */
package com.live.android.erliaorio.widget.dialog;

import android.media.MediaPlayer;

import com.live.android.erliaorio.utils.voice.VoicePlayerUtils;

class RecordVoiceCompletionListener implements VoicePlayerUtils.OnCompletionListener {
    final RecordVoiceDialog dialog;

    RecordVoiceCompletionListener(RecordVoiceDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        dialog.isPlaying = false;
        dialog.changeState();
    }
}
