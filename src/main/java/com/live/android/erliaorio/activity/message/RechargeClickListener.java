/*
 * Closes the recharge dialog and opens RechargeMainActivity; rechargeDialog must already be set on
 * the activity, because otherwise the dismiss call throws NullPointerException.
 */
package com.live.android.erliaorio.activity.message;

import android.content.Intent;
import android.view.View;

import com.live.android.erliaorio.activity.me.RechargeMainActivity;

class RechargeClickListener implements View.OnClickListener {
    final ChatPersonalActivity activity;

    RechargeClickListener(ChatPersonalActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.rechargeDialog.dismiss();
        Intent mainActivity = new Intent(activity, RechargeMainActivity.class);
        activity.startActivity(mainActivity);
    }
}
