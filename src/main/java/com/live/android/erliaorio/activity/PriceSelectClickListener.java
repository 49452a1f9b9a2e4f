/*
 * Dismiss-then-apply click handler for ChargeSettingActivity's price picker. It reads selectDialog
 * from the activity on each click, so that dialog must exist first.
 */
package com.live.android.erliaorio.activity;

import android.view.View;

class PriceSelectClickListener implements View.OnClickListener {
    final ChargeSettingActivity activity;

    PriceSelectClickListener(ChargeSettingActivity activity) {
        this.activity = activity;
    }

    /**
     * Closes selectDialog first, then applies the picked price.
     */
    @Override
    public void onClick(View v) {
        activity.selectDialog.dismiss();
        activity.applySelectedPrice();
    }
}
