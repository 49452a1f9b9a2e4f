/*
 * Forwards clicks on ChargeSettingActivity's bound views to its onViewClick, using ButterKnife's
 * debouncing listener so that rapid repeat clicks are filtered out.
 */
package com.live.android.erliaorio.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ChargeSettingClickListener extends DebouncingOnClickListener {
    final ChargeSettingActivity_ViewBinding binding;
    final ChargeSettingActivity activity;

    ChargeSettingClickListener(ChargeSettingActivity_ViewBinding binding, ChargeSettingActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onViewClick(view);
    }
}
