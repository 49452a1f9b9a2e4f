package com.live.android.erliaorio.activity.call;

import android.view.View;

class QuitConfirmListener implements View.OnClickListener {
    final CallMainActivity activity;

    QuitConfirmListener(CallMainActivity act) {
        activity = act;
    }

    /**
     * Dismisses the quit dialog first, then asks to cancel the call.
     */
    @Override
    public void onClick(View view) {
        activity.quitDialog.dismiss();
        activity.requestCancelCall();
    }
}
