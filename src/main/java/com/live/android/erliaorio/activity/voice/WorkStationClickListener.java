/*
 * Opens WorkStationActivity from the auth-guide dialog, then dismisses authGuideDialog;
 * VoiceMainActivity is not finished, so the call screen stays in the back stack.
 */
package com.live.android.erliaorio.activity.voice;

import android.content.Intent;
import android.view.View;

import com.live.android.erliaorio.activity.me.work.WorkStationActivity;

class WorkStationClickListener implements View.OnClickListener {
    final VoiceMainActivity activity;

    WorkStationClickListener(VoiceMainActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        activity.startActivity(new Intent(activity, WorkStationActivity.class));
        activity.authGuideDialog.dismiss();
    }
}
