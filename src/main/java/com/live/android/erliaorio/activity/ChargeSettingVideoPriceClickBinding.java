/*
 * Forwards a click on a view wired by ChargeSettingActivity_ViewBinding to
 * ChargeSettingActivity.onViewClick. DebouncingOnClickListener ignores a repeat click that arrives
 * before it re-enables itself, and only then calls doClick.
 */
package com.live.android.erliaorio.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ChargeSettingVideoPriceClickBinding extends DebouncingOnClickListener {

    final ChargeSettingActivity_ViewBinding binding;

    final ChargeSettingActivity activity;

    ChargeSettingVideoPriceClickBinding(ChargeSettingActivity_ViewBinding binding, ChargeSettingActivity activity) {

        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        this.activity.onViewClick(view);
    }
}
