/*
 * Pull-to-refresh handler that sets page to 0 and calls requestFriendList;
 * FriendListResponseCallback then clears the list when it sees page 1.
 */
package com.live.android.erliaorio.widget;

import android.support.v4.widget.SwipeRefreshLayout;

class FriendListRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final FriendListView friendListView;

    FriendListRefreshListener(FriendListView friendListView) {
        this.friendListView = friendListView;
    }

    @Override
    public void onRefresh() {
        friendListView.page = 0;
        friendListView.requestFriendList();
    }
}
