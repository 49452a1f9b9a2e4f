/*
 * Pull-to-refresh reloads visitors from page 1, but is ignored while a load is already running.
 */
package com.live.android.erliaorio.widget;

import android.support.v4.widget.SwipeRefreshLayout;

class VistorRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final VistorListView listView;

    VistorRefreshListener(VistorListView listView) {
        this.listView = listView;
    }

    @Override
    public void onRefresh() {
        if (!this.listView.loading) {
            this.listView.getData(1);
        }
    }
}
