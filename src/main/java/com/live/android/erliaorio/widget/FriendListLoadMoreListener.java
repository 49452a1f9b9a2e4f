/*
 * Passes the recycler view's load-more event on, calling requestFriendList on the friend list view
 * each time more items are wanted.
 */
package com.live.android.erliaorio.widget;

import com.ab.lib.widget.recyclerview.LoadMoreRecyclerView;

class FriendListLoadMoreListener implements LoadMoreRecyclerView.OnLoadMoreListener {

    final FriendListView friendListView;
    FriendListLoadMoreListener(FriendListView friendListView) {
        this.friendListView = friendListView;
    }

    @Override
    public void onLoadMore() {
        friendListView.requestFriendList();
    }
}
