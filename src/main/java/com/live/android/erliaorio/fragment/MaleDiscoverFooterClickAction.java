/*
 * Debounced footer click binding for the male discover fragment. It passes the clicked view to
 * MaleDiscoverFragment.onViewClick, which shares handling with the fragment's other bound views.
 */
package com.live.android.erliaorio.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MaleDiscoverFooterClickAction extends DebouncingOnClickListener {
    final MaleDiscoverFragment_ViewBinding binding;
    final MaleDiscoverFragment target;

    MaleDiscoverFooterClickAction(MaleDiscoverFragment_ViewBinding binding, MaleDiscoverFragment target) {
        this.binding = binding;
        this.target = target;
    }

    @Override
    public void doClick(View view) {
        target.onViewClick(view);
    }

}
