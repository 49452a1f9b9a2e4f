/*
 * Click listener that WithdrawMainActivity_ViewBinding creates for operation_btn_2 and keeps until
 * unbind detaches it; doClick passes the tapped view on as is, so the activity's id check chooses
 * the action.
 */
package com.live.android.erliaorio.activity.me;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards each debounced click to WithdrawMainActivity.onViewClicked, which branches on the view
 * id.
 */
class WithdrawGiftIncomeClickListener extends DebouncingOnClickListener {
    final WithdrawMainActivity_ViewBinding binding;
    final WithdrawMainActivity activity;

    WithdrawGiftIncomeClickListener(WithdrawMainActivity_ViewBinding binding, WithdrawMainActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onViewClicked(view);
    }
}
