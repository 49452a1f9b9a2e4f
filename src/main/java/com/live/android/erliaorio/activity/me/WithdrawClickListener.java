/*
 * Forwards clicks on a withdrawal screen's views to WithdrawMainActivity.onViewClicked, and
 * ButterKnife's debouncing base class drops rapid repeat clicks.
 */
package com.live.android.erliaorio.activity.me;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class WithdrawClickListener extends DebouncingOnClickListener {
    final WithdrawMainActivity_ViewBinding binding;
    final WithdrawMainActivity activity;

    WithdrawClickListener(final WithdrawMainActivity_ViewBinding binding,
                          final WithdrawMainActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(final View view) {
        activity.onViewClicked(view);
    }
}
