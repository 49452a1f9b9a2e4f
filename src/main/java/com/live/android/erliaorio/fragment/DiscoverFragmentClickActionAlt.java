/*
 * A second debounced binding for the discover fragment with the same behaviour. It sends the
 * clicked view to DiscoverFragment.onViewClicked, which handles each source view.
 */
package com.live.android.erliaorio.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DiscoverFragmentClickActionAlt extends DebouncingOnClickListener {
    final DiscoverFragment_ViewBinding binding;
    final DiscoverFragment target;

    DiscoverFragmentClickActionAlt(DiscoverFragment_ViewBinding binding, DiscoverFragment target) {
        this.binding = binding;
        this.target = target;
    }

    @Override
    public void doClick(View view) {
        target.onViewClicked(view);
    }

}
