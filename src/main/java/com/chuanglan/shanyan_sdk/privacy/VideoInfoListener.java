/*
 * Media player info callback that holds a VideoCompletionListener and returns false for every info
 * event, marking each one as not handled.
 */
package com.chuanglan.shanyan_sdk.privacy;

import android.media.MediaPlayer;

//视频信息监听器
class VideoInfoListener implements MediaPlayer.OnInfoListener {
    final VideoCompletionListener listener;

    VideoInfoListener(VideoCompletionListener videoListener) {
        this.listener = videoListener;
    }

    @Override
    public boolean onInfo(MediaPlayer mediaPlayer, int i, int i2) {
        return false;
    }
}
