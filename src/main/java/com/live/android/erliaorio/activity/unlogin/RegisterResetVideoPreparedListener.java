/*
 * After the player is prepared, attaches an info listener holding this object, through which that
 * listener reaches the activity's videoView.
 */
package com.live.android.erliaorio.activity.unlogin;

import android.media.MediaPlayer;

class RegisterResetVideoPreparedListener implements MediaPlayer.OnPreparedListener {
    final RegisterResetPasswordActivity activity;

    RegisterResetVideoPreparedListener(RegisterResetPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPrepared(MediaPlayer mediaPlayer) {
        mediaPlayer.setOnInfoListener(new RegisterResetVideoInfoListener(this));
    }
}
