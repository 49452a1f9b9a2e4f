package com.live.android.erliaorio.activity;

import android.view.View;

/**
 * Only closes the recharge dialog; unlike RechargeButtonClickListener it starts nothing.
 */
class RechargeCancelListener implements View.OnClickListener {

    final FakeConversationActivity activity;

    RechargeCancelListener(FakeConversationActivity fakeConversationActivity) {

        this.activity = fakeConversationActivity;
    }

    public void onClick(View view) {
        this.activity.rechargeDialog.dismiss();
    }

}
