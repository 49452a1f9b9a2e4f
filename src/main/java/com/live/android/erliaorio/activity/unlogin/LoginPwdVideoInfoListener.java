/*
 * Installed by the prepared listener, this reaches the activity through that owner. On info code 3
 * it sets the video view's background colour to 0, which is fully transparent in Android's ARGB
 * ints, and reports the event as handled.
 */
package com.live.android.erliaorio.activity.unlogin;

import android.media.MediaPlayer;

class LoginPwdVideoInfoListener implements MediaPlayer.OnInfoListener {
    final LoginPwdVideoPreparedListener owner;

    LoginPwdVideoInfoListener(LoginPwdVideoPreparedListener loginPwdVideoPreparedListener) {
        this.owner = loginPwdVideoPreparedListener;
    }

    @Override
    public boolean onInfo(MediaPlayer mediaPlayer, int what, int extra) {
        if (what == 3) {
            this.owner.activity.videoView.setBackgroundColor(0);
        }
        // Any other info code returns false, leaving the event unhandled.
        if (what == 3) {
            return true;
        }
        return false;
    }
}
