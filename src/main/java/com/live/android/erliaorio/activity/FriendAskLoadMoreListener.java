package com.live.android.erliaorio.activity;

import com.ab.lib.widget.recyclerview.LoadMoreRecyclerView;

/**
 * Passes the list's load-more event to FriendAskListActivity.loadFriendAsks, calling it each time
 * the RecyclerView raises onLoadMore.
 */
class FriendAskLoadMoreListener implements LoadMoreRecyclerView.OnLoadMoreListener {
    final FriendAskListActivity activity;

    FriendAskLoadMoreListener(FriendAskListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadMore() {
        activity.loadFriendAsks();
    }
}
