package com.live.android.erliaorio.activity.me;

import android.view.View;

/**
 * Another RechargeMainActivity click binding; the debouncing base makes onViewClicked run once per
 * tap, not once per touch.
 */
class RechargeMainWxPayModeClickListener extends butterknife.internal.DebouncingOnClickListener {

    final RechargeMainActivity_ViewBinding viewBinding;
    final RechargeMainActivity activity;

    RechargeMainWxPayModeClickListener(RechargeMainActivity_ViewBinding administrationCity_ViewBinding, RechargeMainActivity administrationCity) {
        this.viewBinding = administrationCity_ViewBinding;
        this.activity = administrationCity;
    }

    @Override
    public void doClick(View view) {
        activity.onViewClicked(view);
    }
}
