package com.live.android.erliaorio.activity;

import android.view.View;

/**
 * Only closes the recharge dialog; unlike RechargeButtonClickListener it starts nothing.
 */
class FakeConversationDismissListener2 implements View.OnClickListener {

    final FakeConversationActivity activity;

    FakeConversationDismissListener2(FakeConversationActivity fakeConversationActivity) {

        this.activity = fakeConversationActivity;
    }

    public void onClick(View view) {
        this.activity.rechargeDialog.dismiss();
    }

}
