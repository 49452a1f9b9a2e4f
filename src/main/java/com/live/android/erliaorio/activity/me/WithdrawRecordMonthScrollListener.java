/*
 * Loads further withdrawal records when the list in WithdrawRecordMonthActivity comes to rest at
 * its bottom. It reads the activity's shared list, loading flag and paging fields.
 */
package com.live.android.erliaorio.activity.me;

import android.support.v7.widget.RecyclerView;

class WithdrawRecordMonthScrollListener extends RecyclerView.OnScrollListener {
  final WithdrawRecordMonthActivity activity;

  WithdrawRecordMonthScrollListener(WithdrawRecordMonthActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
    super.onScrollStateChanged(recyclerView, newState);
    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
      // All four conditions must hold: the list is at the bottom, the loading view is hidden, more
      // than one bill is listed, and hasMore is true. A list of zero or one items never requests
      // more.
      if (activity.isScrolledToBottom(activity.rv) && !activity.loadingVisible && activity.billList.size() > 1 && activity.hasMore) {
        // Requests the next number, e.g. loadMode 2 requests 3.
        activity.loadData(activity.loadMode+1);
      }
    }
  }
}
