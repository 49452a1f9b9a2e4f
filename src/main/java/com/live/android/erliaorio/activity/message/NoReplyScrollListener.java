/*
 * Scroll listener that requests the next page when scrolling stops at the bottom, as judged by
 * isScrolledToBottom.
 */
package com.live.android.erliaorio.activity.message;

import android.support.v7.widget.RecyclerView;

class NoReplyScrollListener extends RecyclerView.OnScrollListener {
  final NoReplyActivity activity;

  NoReplyScrollListener(NoReplyActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onScrollStateChanged(RecyclerView p0, int p1) {super.onScrollStateChanged(p0, p1);
    // Checking only in the idle state gives one request per stop, not one per scroll frame.
    if (p1 == RecyclerView.SCROLL_STATE_IDLE) {
      if (activity.isScrolledToBottom(p0)) {
        activity.loadNoReplyList();
      }
    }}
}
