/*
 * Click handler for the recharge dialog's close action: dismisses rechargeCommDialog, then
 * finishes VoiceMainActivity so the call screen closes too.
 */
package com.live.android.erliaorio.activity.voice;

import android.view.View;

class CloseActivityClickListener implements View.OnClickListener {
    final VoiceMainActivity activity;

    CloseActivityClickListener(VoiceMainActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        activity.rechargeCommDialog.dismiss();
        activity.finish();
    }
}
