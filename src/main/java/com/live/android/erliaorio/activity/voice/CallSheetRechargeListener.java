/*
 * When the in-call gift sheet asks for a top-up, closes VoiceMainActivity's send-gift dialog first
 * and then opens the recharge dialog.
 */
package com.live.android.erliaorio.activity.voice;

import com.live.android.erliaorio.widget.ScrollSendGiftView;

class CallSheetRechargeListener implements ScrollSendGiftView.CallRechargeListener {
    final VoiceMainActivity activity;

    CallSheetRechargeListener(VoiceMainActivity activity) {
        this.activity = activity;
    }

    public void toToRecharge() {
        activity.sendGiftDialog.dismiss();
        activity.showRechargeDialog();
    }
}
