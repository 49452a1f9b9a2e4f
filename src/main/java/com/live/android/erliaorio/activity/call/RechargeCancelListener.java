/*
 * Declining recharge closes the recharge dialog and then finishes the call activity, ending the
 * call screen.
 */
package com.live.android.erliaorio.activity.call;

import android.view.View;

class RechargeCancelListener implements View.OnClickListener {
    final CallMainActivity activity;

    RechargeCancelListener(CallMainActivity act) {
        activity = act;
    }

    @Override
    public void onClick(View view) {
        activity.rechargeCommDialog.dismiss();
        activity.finish();
    }
}
