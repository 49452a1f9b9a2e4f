/*
 * Starts a pull-to-refresh of NearByListView unless a load is already running.
 */
package com.live.android.erliaorio.widget;

import android.support.v4.widget.SwipeRefreshLayout;

class NearByRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final NearByListView listView;

    NearByRefreshListener(NearByListView listView) {
        this.listView = listView;
    }

    @Override
    public void onRefresh() {
        // During a load the pull is cancelled by hiding the spinner. Otherwise the listener marks
        // a load as running, requests the banner and freezes the layout.
        if (listView.loading) {
            listView.refreshLayout.setRefreshing(false);
            return;
        }
        listView.refreshLayout.setRefreshing(true);
        listView.loading = true;
        listView.getBanner();
        listView.recyclerView.setLayoutFrozen(true);
    }
}
