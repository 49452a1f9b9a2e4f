/*
 * Handles MediaPlayer info events by clearing the background of the view held by the given
 * VideoPreparedListener once the first frame renders. It reports every event as handled.
 */
package com.chuanglan.shanyan_sdk.privacy;

import android.media.MediaPlayer;

class MediaInfoListener implements MediaPlayer.OnInfoListener {
    final VideoPreparedListener videoListener;

    MediaInfoListener(VideoPreparedListener videoListener) {
        this.videoListener = videoListener;
    }

    @Override
    public boolean onInfo(MediaPlayer mp, int what, int extra) {
        // 3: first video frame rendered
        if (what != 3) { return true; }
        // Color 0 is fully transparent, so the earlier background disappears.
        this.videoListener.view.setBackgroundColor(0);
        return true;
    }
}
