/*
 * Load-more callback that requests the next page through loadNoReplyList, using whatever pageNum
 * the activity holds at that moment.
 */
package com.live.android.erliaorio.activity.message;

import com.ab.lib.widget.recyclerview.LoadMoreRecyclerView;

class NoReplyLoadMoreListener implements LoadMoreRecyclerView.OnLoadMoreListener {
  final NoReplyActivity activity;

  NoReplyLoadMoreListener(NoReplyActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onLoadMore() {
    activity.loadNoReplyList();
  }
}
