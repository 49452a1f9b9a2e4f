/*
 * A pull-to-refresh callback for WithdrawRecordMonthActivity that calls loadData(1) on every
 * swipe, resetting to the value the scroll listener later counts up from.
 */
package com.live.android.erliaorio.activity.me;

import android.support.v4.widget.SwipeRefreshLayout;

class WithdrawRecordMonthRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
  final WithdrawRecordMonthActivity activity;

  WithdrawRecordMonthRefreshListener(WithdrawRecordMonthActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onRefresh() {
    activity.loadData(1);
  }
}
