/*
 * Debounced ButterKnife click handler that hands the clicked view to
 * ChargeSettingActivity.onViewClick; the base class filters rapid repeat taps before doClick runs.
 */
package com.live.android.erliaorio.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ChargeSettingBackClickBinding extends DebouncingOnClickListener {
    final ChargeSettingActivity_ViewBinding binding;
    final ChargeSettingActivity activity;

    ChargeSettingBackClickBinding(ChargeSettingActivity_ViewBinding binding, ChargeSettingActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onViewClick(view);
    }
}
