package com.live.android.erliaorio.activity.me;

import android.view.View;

/**
 * Forwards RechargeMainActivity clicks to onViewClicked; the debouncing base drops a second tap
 * arriving before the first completes.
 */
class RechargeMainAliPayModeClickListener extends butterknife.internal.DebouncingOnClickListener {

    final RechargeMainActivity_ViewBinding viewBinding;
    final RechargeMainActivity activity;

    RechargeMainAliPayModeClickListener(RechargeMainActivity_ViewBinding administrationCity_ViewBinding, RechargeMainActivity administrationCity) {
        this.viewBinding = administrationCity_ViewBinding;
        this.activity = administrationCity;
    }

    @Override
    public void doClick(View view) {
        activity.onViewClicked(view);
    }
}
