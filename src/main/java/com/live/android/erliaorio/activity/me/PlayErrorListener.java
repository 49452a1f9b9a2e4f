package com.live.android.erliaorio.activity.me;

import android.media.MediaPlayer;

import com.live.android.erliaorio.app.ErliaoApplication;
import com.live.android.erliaorio.utils.voice.VoicePlayerUtils;

class PlayErrorListener implements VoicePlayerUtils.OnErrorListener {
    final UserDetailActivity activity;

    PlayErrorListener(UserDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(MediaPlayer mp, int what, int extra) {
        ErliaoApplication.getInstance().showToast("播放错误" + what);
        activity.isVoicePlaying = false;
        activity.updateVoiceAnimation();
    }
}
