/*
 * TimerTask that calls requestStatusUpdate only once callDuration is at least 88, and only while
 * chattingRl is visible or inPictureInPicture is set.
 */
package com.live.android.erliaorio.activity.voice;

import android.view.View;

import java.util.TimerTask;

class PeriodicStatusReportTask extends TimerTask {
    final VoiceMainActivity activity;

    PeriodicStatusReportTask(VoiceMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Example: at 87 nothing happens, and at 88 the request is sent only if one of the two
        // visibility conditions holds.
        if ((this.activity.chattingRl.getVisibility() == View.VISIBLE || this.activity.inPictureInPicture) && this.activity.callDuration >= 88) {
            this.activity.requestStatusUpdate();
        }

    }
}
