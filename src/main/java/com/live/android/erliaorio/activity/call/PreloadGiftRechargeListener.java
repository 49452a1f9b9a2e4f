/*
 * Moves from the preloaded gift panel to recharging: the gift dialog closes before the recharge
 * dialog opens, so the two never show together.
 */
package com.live.android.erliaorio.activity.call;

import com.live.android.erliaorio.widget.ScrollSendGiftView;

class PreloadGiftRechargeListener implements ScrollSendGiftView.CallRechargeListener {
  final CallMainActivity activity;

  PreloadGiftRechargeListener(CallMainActivity activity) {
    this.activity = activity;
  }

  @Override
  public void toToRecharge() {
    activity.sendGiftDialog.dismiss();
    activity.showRechargeDialog();
  }
}
