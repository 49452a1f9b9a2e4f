package com.live.android.erliaorio.activity.call;

import android.view.View;

class CancelExitClickListener implements View.OnClickListener {
    final CallMainActivity activity;

    CancelExitClickListener(CallMainActivity act) {
        activity = act;
    }

    /**
     * Cancel path: closes the recharge dialog and leaves the call screen without recharging.
     */
    @Override
    public void onClick(View view) {
        activity.rechargeCommDialog.dismiss();
        activity.finish();
    }
}
