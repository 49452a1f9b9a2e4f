/*
 * A debounced click listener used by the withdraw-record binding that passes each accepted click,
 * with the clicked view, to WithdrawRecordActivity.onViewClicked.
 */
package com.live.android.erliaorio.activity.me;

import android.view.View;

class WithdrawRecordViewClickAction extends butterknife.internal.DebouncingOnClickListener {
  final WithdrawRecordActivity_ViewBinding binding;

  final WithdrawRecordActivity activity;

  WithdrawRecordViewClickAction(WithdrawRecordActivity_ViewBinding binding,
      WithdrawRecordActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onViewClicked(view);
  }
}
