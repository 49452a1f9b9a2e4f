/*
 * Debounced click listener that forwards every click to RealNameActivity.onViewClicked; it also
 * keeps a reference to the view binding.
 */
package com.live.android.erliaorio.activity.me.work;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RealNameClickListener extends DebouncingOnClickListener {
    final RealNameActivity_ViewBinding binding;
    final RealNameActivity activity;

    RealNameClickListener(RealNameActivity_ViewBinding binding, RealNameActivity activity){
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View p0) {
        activity.onViewClicked(p0);

    }
}
