/*
 * Buy button handler in the purchase dialog. It dismisses the dialog, then asks the activity to
 * purchase the chosen limiter, which sends the pre-order request.
 */
package com.live.android.erliaorio.activity.recharge;

import android.view.View;

import com.live.android.erliaorio.bean.RechargeLimiter;
import com.shehuan.nicedialog.BaseNiceDialog;

class BuyClickListener implements View.OnClickListener {

    final RechargeLimiterActivity activity;
    final RechargeLimiter limiter;
    final BaseNiceDialog dialog;

    BuyClickListener(RechargeLimiterActivity activity, RechargeLimiter limiter, BaseNiceDialog dialog) {
        this.activity = activity;
        this.limiter = limiter;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Dismissing first means the dialog closes even when purchaseLimiter returns early because
        // loading is already shown.
        dialog.dismiss();
        activity.purchaseLimiter(limiter);
    }
}
