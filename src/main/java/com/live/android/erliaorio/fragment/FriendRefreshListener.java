/*
 * Pull-to-refresh on the friend list resets page to 0 before loadData runs, so a refresh always
 * reloads from the first page.
 */
package com.live.android.erliaorio.fragment;

import android.support.v4.widget.SwipeRefreshLayout;

class FriendRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final FriendFragment fragment;

    FriendRefreshListener(FriendFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        this.fragment.page = 0;
        this.fragment.loadData();
    }
}
