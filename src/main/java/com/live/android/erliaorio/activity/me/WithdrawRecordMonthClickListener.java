/*
 * Click handler for the monthly record screen's bound view. DebouncingOnClickListener calls
 * doClick, which forwards to the activity's no-argument onViewClicked without passing on which
 * view was clicked.
 */
package com.live.android.erliaorio.activity.me;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class WithdrawRecordMonthClickListener extends DebouncingOnClickListener {
  final WithdrawRecordMonthActivity_ViewBinding binding;

  final WithdrawRecordMonthActivity target;

  WithdrawRecordMonthClickListener(WithdrawRecordMonthActivity_ViewBinding binding,
      WithdrawRecordMonthActivity target) {
    this.binding = binding;
    this.target = target;
  }

  @Override
  public void doClick(View view) {
    target.onViewClicked();
  }
}
