/*
 * Once the player is prepared, attaches an info listener that holds this object, so that listener
 * can reach the activity's videoView through it.
 */
package com.live.android.erliaorio.activity.unlogin;

import android.media.MediaPlayer;

class LoginPwdVideoPreparedListener implements MediaPlayer.OnPreparedListener  {
    final LoginPwdActivity activity;

    LoginPwdVideoPreparedListener(LoginPwdActivity loginPwdActivity) {
        this.activity = loginPwdActivity;
    }

    @Override
    public void onPrepared(MediaPlayer mediaPlayer) {
        mediaPlayer.setOnInfoListener(new LoginPwdVideoInfoListener(this));
    }
}
