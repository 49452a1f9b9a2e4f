/*
 * Reacts to MediaPlayer info events for the login-guide video: on the first rendered frame it
 * makes the video view's background transparent and reports the event handled.
 */
package com.live.android.erliaorio.activity.unlogin;

import android.graphics.Color;
import android.media.MediaPlayer;

class LoginGuideVideoInfoListener implements MediaPlayer.OnInfoListener {
  final LoginGuidePreparedListener preparedListener;

  LoginGuideVideoInfoListener(LoginGuidePreparedListener preparedListener) {
    this.preparedListener = preparedListener;
  }

  @Override
  public boolean onInfo(MediaPlayer player, int what, int extra) {
    if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START)
    {
      preparedListener.activity.videoView.setBackgroundColor(Color.TRANSPARENT);
      return true;
    }
    // Any other info code returns false, which leaves that event unhandled for the player.
    return false;
  }
}
