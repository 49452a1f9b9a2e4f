/*
 * Keeps the ring tone going: when ringPlayer finishes its first pass, it is restarted and set to
 * loop, so later passes need no callback.
 */
package com.live.android.erliaorio.activity.voice;

import android.media.MediaPlayer;

class LoopPlaybackListener implements MediaPlayer.OnCompletionListener {
    final VoiceMainActivity activity;

    LoopPlaybackListener(VoiceMainActivity activity) {
        this.activity = activity;
    }

    public void onCompletion(MediaPlayer mp) {
        activity.ringPlayer.start();
        activity.ringPlayer.setLooping(true);
    }
}
