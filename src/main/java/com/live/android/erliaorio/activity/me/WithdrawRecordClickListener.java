/*
 * Forwards clicks to WithdrawRecordMonthActivity2.onViewClicked; ButterKnife's
 * DebouncingOnClickListener ignores further clicks until the current one has been handled, so
 * rapid repeated taps run it once.
 */
package com.live.android.erliaorio.activity.me;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class WithdrawRecordClickListener extends DebouncingOnClickListener {
    final WithdrawRecordMonthActivity2_ViewBinding binding;
    final WithdrawRecordMonthActivity2 activity;

    WithdrawRecordClickListener(WithdrawRecordMonthActivity2_ViewBinding binding, WithdrawRecordMonthActivity2 activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View v) {
        activity.onViewClicked();
    }
}
