package com.live.android.erliaorio.activity;

import android.view.View;

class ChargeSettingCloseClickListener implements View.OnClickListener {
    final ChargeSettingActivity activity;

    ChargeSettingCloseClickListener(ChargeSettingActivity activity) {
        this.activity = activity;
    }

    /**
     * Closes selectDialog first, then runs onCreateExtra again.
     */
    @Override
    public void onClick(View v) {
        activity.selectDialog.dismiss();
        activity.onCreateExtra();
    }
}
