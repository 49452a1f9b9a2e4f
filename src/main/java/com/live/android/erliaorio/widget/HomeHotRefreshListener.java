/*
 * Reloads the hot list from page 1 on pull-to-refresh, but skips the request while a load is
 * already running.
 */
package com.live.android.erliaorio.widget;

import android.support.v4.widget.SwipeRefreshLayout;

class HomeHotRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    final HomeHotListView homeHotListView;

    HomeHotRefreshListener(HomeHotListView homeHotListView) {
        this.homeHotListView = homeHotListView;
    }

    @Override
    public void onRefresh() {
        if (!homeHotListView.loading) {
            homeHotListView.freshData(1);
        }
    }
}
