/*
 * Passes a debounced click straight to MeFragment.onViewClicked, which chooses the action from the
 * clicked view's id.
 */
package com.live.android.erliaorio.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MeCustomerServiceClickListener extends DebouncingOnClickListener {
    final MeFragment_ViewBinding binding;
    final MeFragment fragment;

    MeCustomerServiceClickListener(MeFragment_ViewBinding binding, MeFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.onViewClicked(view);
    }
}
