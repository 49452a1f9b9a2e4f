/*
 * Pull-to-refresh on the home follow list calls freshData, which decides what to reload and how.
 */
package com.live.android.erliaorio.widget;

import android.support.v4.widget.SwipeRefreshLayout;

class HomeFollowRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final HomeFollowListView listView;

    HomeFollowRefreshListener(HomeFollowListView homeFollowListView) {
        this.listView = homeFollowListView;
    }

    @Override
    public void onRefresh() {
        this.listView.freshData();
    }
}
