package com.live.android.erliaorio.activity.me;

import android.view.View;

/**
 * RechargeMainActivity click handler; taps pass to onViewClicked, and a second tap before the
 * first is handled is dropped.
 */
class RechargeMainBillClickListener extends butterknife.internal.DebouncingOnClickListener {

    final RechargeMainActivity_ViewBinding viewBinding;
    final RechargeMainActivity activity;

    RechargeMainBillClickListener(RechargeMainActivity_ViewBinding administrationCity_ViewBinding, RechargeMainActivity administrationCity) {
        this.viewBinding = administrationCity_ViewBinding;
        this.activity = administrationCity;
    }

    @Override
    public void doClick(View view) {
        activity.onViewClicked(view);
    }
}
