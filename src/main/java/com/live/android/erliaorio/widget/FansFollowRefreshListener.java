/*
 * Pull-to-refresh handler that reloads the FansFollowListView from the first page by calling
 * getData(1).
 */
package com.live.android.erliaorio.widget;

import android.support.v4.widget.SwipeRefreshLayout;

class FansFollowRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final FansFollowListView fansFollowListView;

    FansFollowRefreshListener(FansFollowListView fansFollowListView) {
        this.fansFollowListView = fansFollowListView;
    }

    @Override
    public void onRefresh() {
        fansFollowListView.getData(1);
    }
}
