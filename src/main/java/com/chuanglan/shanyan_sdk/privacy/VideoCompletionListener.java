/*
 * Restarts the ResizableVideoView when playback completes, so the video loops, and installs a
 * VideoInfoListener built from this listener on the finished player.
 */
package com.chuanglan.shanyan_sdk.privacy;

import android.media.MediaPlayer;

import com.chuanglan.shanyan_sdk.view.ResizableVideoView;

final class VideoCompletionListener implements MediaPlayer.OnCompletionListener {
    final ResizableVideoView videoView;

    VideoCompletionListener(ResizableVideoView resizableVideoView) {
        videoView = resizableVideoView;
    }

    @Override
    public void onCompletion(MediaPlayer player) {
        videoView.start();
        player.setOnInfoListener(new VideoInfoListener(this));
    }
}
