/*
 * Loops the register or reset-password screen's background video. When playback ends, it reloads
 * the android.resource URI built from the package name and a fixed resource number, then restarts
 * playback.
 */
package com.live.android.erliaorio.activity.unlogin;

import android.media.MediaPlayer;
import android.net.Uri;

class RegisterResetVideoCompletionListener implements MediaPlayer.OnCompletionListener {
    final RegisterResetPasswordActivity activity;

    RegisterResetVideoCompletionListener(RegisterResetPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        this.activity.videoView.setVideoURI(Uri.parse("android.resource://" + this.activity.getPackageName() + "/2131689473"));
        this.activity.videoView.start();
    }
}
