/*
 * Dismisses FakeConversationActivity's rechargeDialog and then starts RechargeMainActivity from
 * that activity, so the dialog is closed before the recharge screen opens.
 */
package com.live.android.erliaorio.activity;

import android.content.Intent;
import android.view.View;

import com.live.android.erliaorio.activity.me.RechargeMainActivity;

class RechargeButtonClickListener implements View.OnClickListener {

    final FakeConversationActivity activity;

    RechargeButtonClickListener(FakeConversationActivity fakeConversationActivity) {

        this.activity = fakeConversationActivity;
    }

    public void onClick(View view) {
        this.activity.rechargeDialog.dismiss();
        Intent intent = new Intent(this.activity, RechargeMainActivity.class);
        this.activity.startActivity(intent);
    }

}
