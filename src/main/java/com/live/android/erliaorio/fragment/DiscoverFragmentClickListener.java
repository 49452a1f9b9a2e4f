/*
 * Passes debounced clicks from the discover fragment's bound views to onViewClicked, with the
 * tapped view as its only argument.
 */
package com.live.android.erliaorio.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DiscoverFragmentClickListener extends DebouncingOnClickListener {

    final DiscoverFragment_ViewBinding binding;
    final DiscoverFragment fragment;

    DiscoverFragmentClickListener(DiscoverFragment_ViewBinding binding, DiscoverFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.onViewClicked(view);
    }
}
