/*
 * Accepting recharge closes the recharge dialog, starts RechargeMainActivity with the call
 * activity as context, and then finishes the call activity, so it is gone from the back stack.
 */
package com.live.android.erliaorio.activity.call;

import android.content.Intent;
import android.view.View;

import com.live.android.erliaorio.activity.me.RechargeMainActivity;

class RechargeConfirmListener implements View.OnClickListener {
    final CallMainActivity activity;

    RechargeConfirmListener(CallMainActivity act) {
        activity = act;
    }

    @Override
    public void onClick(View view) {
        activity.rechargeCommDialog.dismiss();
        Intent intent = new Intent(activity, RechargeMainActivity.class);
        activity.startActivity(intent);
        activity.finish();
    }
}
