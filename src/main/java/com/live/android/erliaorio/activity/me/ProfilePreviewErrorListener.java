/*
 * Handles a voice playback error in ProfilePreviewActivity by showing a toast, marking playback as
 * stopped and refreshing the play icon.
 */
package com.live.android.erliaorio.activity.me;

import android.media.MediaPlayer;

import com.live.android.erliaorio.app.ErliaoApplication;
import com.live.android.erliaorio.utils.voice.VoicePlayerUtils;

class ProfilePreviewErrorListener implements VoicePlayerUtils.OnErrorListener {
    final ProfilePreviewActivity activity;

    ProfilePreviewErrorListener(ProfilePreviewActivity profilePreviewActivity) {
        this.activity = profilePreviewActivity;
    }

    @Override
    public void onError(MediaPlayer mediaPlayer, int i, int i2) {
        // The toast appends only the first error code i; i2 is not shown.
        ErliaoApplication.getInstance().showToast("播放错误" + i);
        this.activity.playing = false;
        this.activity.updatePlayIcon();
    }
}
