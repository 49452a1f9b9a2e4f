/*
 * Click handler for the hang-up confirmation: dismisses hangUpDialog, then asks VoiceMainActivity
 * to send the call-finish request.
 */
package com.live.android.erliaorio.activity.voice;

import android.view.View;

class DismissAndActionClickListener implements View.OnClickListener {
    final VoiceMainActivity activity;

    DismissAndActionClickListener(VoiceMainActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        activity.hangUpDialog.dismiss();
        activity.requestCallFinish();
    }
}
