/*
 * Recharge hook for the gift sheet: the send-gift dialog is dismissed before VoiceMainActivity
 * opens its recharge dialog in its place.
 */
package com.live.android.erliaorio.activity.voice;

import com.live.android.erliaorio.widget.ScrollSendGiftView;

class GiftSheetRechargeListener implements ScrollSendGiftView.CallRechargeListener {
    final VoiceMainActivity activity;

    GiftSheetRechargeListener(VoiceMainActivity activity) {
        this.activity = activity;
    }

    public void toToRecharge() {
        activity.sendGiftDialog.dismiss();
        activity.showRechargeDialog();
    }
}
