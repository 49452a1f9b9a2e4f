/*
 * Debounced listener that RechargeLimiterActivity_ViewBinding sets on left_img. Each click that
 * DebouncingOnClickListener passes through goes to the activity's onViewClick, which finishes the
 * screen for that id.
 */
package com.live.android.erliaorio.activity.recharge;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LeftImgClickListener extends DebouncingOnClickListener {

    final RechargeLimiterActivity_ViewBinding binding;
    final RechargeLimiterActivity activity;

    LeftImgClickListener(RechargeLimiterActivity_ViewBinding binding, RechargeLimiterActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onViewClick(view);
    }
}
