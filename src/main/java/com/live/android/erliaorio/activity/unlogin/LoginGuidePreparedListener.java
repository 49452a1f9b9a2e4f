/*
 * Once the login-guide screen's MediaPlayer is prepared, this attaches an info listener that
 * clears the activity's video view background when rendering starts.
 */
package com.live.android.erliaorio.activity.unlogin;

import android.media.MediaPlayer;

class LoginGuidePreparedListener implements MediaPlayer.OnPreparedListener {
  final LoginGuideActivity activity;

  LoginGuidePreparedListener(LoginGuideActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onPrepared(MediaPlayer player) {
    player.setOnInfoListener(new LoginGuideVideoInfoListener(this));
  }
}
