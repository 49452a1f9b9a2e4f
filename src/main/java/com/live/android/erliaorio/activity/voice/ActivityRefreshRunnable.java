/*
 * Runnable whose only job is to call startRefreshTimer on the held activity whenever it is run.
 */
package com.live.android.erliaorio.activity.voice;

class ActivityRefreshRunnable implements Runnable {
    final VoiceMainActivity activity;

    ActivityRefreshRunnable(VoiceMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        this.activity.startRefreshTimer();
    }
}
