/*
 * Debounced click listener for a WithdrawRecordActivity view. doClick forwards the tapped view to
 * the activity's onViewClicked, and the binding that created the listener is kept as a field.
 */
package com.live.android.erliaorio.activity.me;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class WithdrawRecordClickListenerA extends DebouncingOnClickListener {
    final WithdrawRecordActivity_ViewBinding binding;
    final WithdrawRecordActivity target;

    WithdrawRecordClickListenerA(WithdrawRecordActivity_ViewBinding binding, WithdrawRecordActivity activity) {
        this.binding = binding;
        this.target = activity;
    }

    @Override
    public void doClick(View view) {
        this.target.onViewClicked(view);
    }
}
