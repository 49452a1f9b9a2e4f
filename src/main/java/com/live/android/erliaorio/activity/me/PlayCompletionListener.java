package com.live.android.erliaorio.activity.me;

import android.media.MediaPlayer;

import com.live.android.erliaorio.utils.voice.VoicePlayerUtils;

/**
 * 播放结束
 */
class PlayCompletionListener implements VoicePlayerUtils.OnCompletionListener {
    final UserDetailActivity activity;

    PlayCompletionListener(UserDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        activity.isVoicePlaying = false;
        activity.updateVoiceAnimation();
    }
}
