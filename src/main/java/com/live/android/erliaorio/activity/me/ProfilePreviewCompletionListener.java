/*
 * Resets ProfilePreviewActivity's voice playback state when a clip finishes playing.
 */
package com.live.android.erliaorio.activity.me;

import android.media.MediaPlayer;

import com.live.android.erliaorio.utils.voice.VoicePlayerUtils;

class ProfilePreviewCompletionListener implements VoicePlayerUtils.OnCompletionListener {
    final ProfilePreviewActivity activity;

    ProfilePreviewCompletionListener(ProfilePreviewActivity profilePreviewActivity) {
        this.activity = profilePreviewActivity;
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        // playing is cleared before updatePlayIcon so the icon is drawn for the stopped state.
        this.activity.playing = false;
        this.activity.updatePlayIcon();
    }
}
