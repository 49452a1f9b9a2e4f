/*
 * Debounced ButterKnife click handler for the gender selection screen. Rapid repeat taps are
 * filtered, and each accepted click passes its view to the activity's onViewClicked.
 */
package com.live.android.erliaorio.activity.unlogin;

import android.view.View;

class SelectGenderFirstClickListener extends butterknife.internal.DebouncingOnClickListener {
    final SelectGenderActivity_ViewBinding binding;
    final SelectGenderActivity activity;

    SelectGenderFirstClickListener(SelectGenderActivity_ViewBinding selectgenderactivity_viewbinding, SelectGenderActivity selectgenderactivity) {
        binding = selectgenderactivity_viewbinding;
        activity = selectgenderactivity;
    }

    @Override
    public void doClick(View view) {
        activity.onViewClicked(view);
    }
}
