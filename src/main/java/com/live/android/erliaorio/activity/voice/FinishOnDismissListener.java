/*
 * Dismiss listener that finishes the activity, so however the attached dialog gets closed, the
 * screen closes with it.
 */
package com.live.android.erliaorio.activity.voice;

import android.content.DialogInterface;

class FinishOnDismissListener implements DialogInterface.OnDismissListener {
    final VoiceMainActivity activity;

    FinishOnDismissListener(VoiceMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        this.activity.finish();
    }
}
