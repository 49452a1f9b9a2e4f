/*
 * Click handler for the monthly withdraw screen that closes it by calling finish on the activity
 * it was given.
 */
package com.live.android.erliaorio.activity.me;

import android.view.View;

class BackClickListener implements View.OnClickListener {

    final WithdrawMonthlyActivity activity;

    BackClickListener(WithdrawMonthlyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
