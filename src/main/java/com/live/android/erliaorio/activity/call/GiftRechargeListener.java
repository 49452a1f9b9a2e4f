/*
 * When the gift view reports that a recharge is needed, closes the gift dialog first and then
 * opens the activity's recharge dialog.
 */
package com.live.android.erliaorio.activity.call;

import com.live.android.erliaorio.widget.ScrollSendGiftView;

class GiftRechargeListener implements ScrollSendGiftView.CallRechargeListener {
    final CallMainActivity activity;

    GiftRechargeListener(CallMainActivity act) {
        activity = act;
    }

    @Override
    public void toToRecharge() {
        activity.sendGiftDialog.dismiss();
        activity.showRechargeDialog();
    }
}
