/*
 * Passes clicks on the log-off screen's bound views to LogOffActivity.onViewClick; the ButterKnife
 * debouncing base drops clicks arriving too soon after another.
 */
package com.live.android.erliaorio.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LogOffClickListener extends DebouncingOnClickListener {

    final LogOffActivity_ViewBinding binding;
    final LogOffActivity activity;

    LogOffClickListener(LogOffActivity_ViewBinding binding, LogOffActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onViewClick(view);
    }
}
