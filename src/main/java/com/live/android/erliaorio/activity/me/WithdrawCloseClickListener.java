/*
 * Passes the clicked view to WithdrawMainActivity.onViewClicked, which chooses the action by id;
 * extending DebouncingOnClickListener means rapid repeat taps are dropped before doClick runs.
 */
package com.live.android.erliaorio.activity.me;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class WithdrawCloseClickListener extends DebouncingOnClickListener {
    final WithdrawMainActivity_ViewBinding binding;
    final WithdrawMainActivity activity;
    WithdrawCloseClickListener(WithdrawMainActivity_ViewBinding binding, WithdrawMainActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onViewClicked(view);
    }
}
