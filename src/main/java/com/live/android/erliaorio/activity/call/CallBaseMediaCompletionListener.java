/*
 * When the ringtone player ends a playback, it is started again with looping on, so the ring
 * repeats without further completion callbacks.
 */
package com.live.android.erliaorio.activity.call;

import android.media.MediaPlayer;

class CallBaseMediaCompletionListener implements MediaPlayer.OnCompletionListener {
    final CallBaseActivity activity;
    CallBaseMediaCompletionListener(CallBaseActivity activity){
        this.activity=activity;
    }
    @Override
    public void onCompletion(MediaPlayer player) {
        activity.ringtonePlayer.start();
        activity.ringtonePlayer.setLooping(true);
    }
}
