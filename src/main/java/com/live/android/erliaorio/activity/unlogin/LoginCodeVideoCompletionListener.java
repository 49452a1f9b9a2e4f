/*
 * When login-code playback completes, this points the activity's videoView at an android.resource
 * URI and starts it again. The URI is built from the package name with the fixed numeric path
 * shown.
 */
package com.live.android.erliaorio.activity.unlogin;

import android.media.MediaPlayer;
import android.net.Uri;

class LoginCodeVideoCompletionListener implements MediaPlayer.OnCompletionListener {
  final LoginCodeActivity activity;

  LoginCodeVideoCompletionListener(LoginCodeActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onCompletion(MediaPlayer player) {
    activity.videoView.setVideoURI(Uri.parse(new StringBuilder("android.resource://").append(activity.getPackageName()).append("/2131689473").toString()));
    activity.videoView.start();
  }
}
