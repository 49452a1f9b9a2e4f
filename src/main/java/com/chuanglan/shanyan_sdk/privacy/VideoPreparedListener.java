/*
 * When the player finishes preparing, sets on it a new MediaInfoListener built with this object,
 * which holds a ResizableVideoView.
 */
package com.chuanglan.shanyan_sdk.privacy;

import android.media.MediaPlayer;

import com.chuanglan.shanyan_sdk.view.ResizableVideoView;

//视频准备监听器
final class VideoPreparedListener implements MediaPlayer.OnPreparedListener {
    final ResizableVideoView view;

    VideoPreparedListener(ResizableVideoView videoView) {
        this.view = videoView;
    }

    @Override
    public void onPrepared(MediaPlayer mediaPlayer) {
        mediaPlayer.setOnInfoListener(new MediaInfoListener(this));
    }
}
