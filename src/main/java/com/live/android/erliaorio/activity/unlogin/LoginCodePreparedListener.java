/*
 * Once the login-code screen's MediaPlayer is prepared, this attaches an info listener that clears
 * the activity's video view background when the first frame renders.
 */
package com.live.android.erliaorio.activity.unlogin;

import android.media.MediaPlayer;

class LoginCodePreparedListener implements MediaPlayer.OnPreparedListener {
  final LoginCodeActivity activity;

  LoginCodePreparedListener(LoginCodeActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onPrepared(MediaPlayer player) {
    player.setOnInfoListener(new LoginCodeVideoInfoListener(this));
  }
}
