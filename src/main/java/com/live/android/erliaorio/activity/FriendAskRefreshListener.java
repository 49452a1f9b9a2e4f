/*
 * Reloads the friend request list from its first page when the user pulls to refresh.
 */
package com.live.android.erliaorio.activity;

import android.support.v4.widget.SwipeRefreshLayout;

class FriendAskRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final FriendAskListActivity activity;

    FriendAskRefreshListener(FriendAskListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        // Page number 0 must be set before the load, so the load starts from the top.
        activity.pageNo = 0;
        activity.loadFriendAsks();
    }
}
