/*
 * Debounced click binding for the female discover fragment. It sends the clicked view to
 * FemaleDiscoverFragment.onViewClick, where the handling for each bound view lives.
 */
package com.live.android.erliaorio.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class FemaleDiscoverViewClickAction extends DebouncingOnClickListener {
    final FemaleDiscoverFragment_ViewBinding binding;
    final FemaleDiscoverFragment target;

    FemaleDiscoverViewClickAction(FemaleDiscoverFragment_ViewBinding binding, FemaleDiscoverFragment target) {
        this.binding = binding;
        this.target = target;
    }

    @Override
    public void doClick(View view) {
        target.onViewClick(view);
    }
}
