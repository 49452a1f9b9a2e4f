package com.live.android.erliaorio.activity.call;

import android.view.View;

class DismissThenActionListener implements View.OnClickListener {
    final CallMainActivity activity;

    DismissThenActionListener(CallMainActivity act) {
        activity = act;
    }

    /**
     * Dismisses the cancel-call dialog first, then asks to cancel the call.
     */
    @Override
    public void onClick(View view) {
        activity.cancelCallDialog.dismiss();
        activity.requestCancelCall();
    }
}
