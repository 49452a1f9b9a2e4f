/*
 * Pull-to-refresh on the call record list reloads from page 1 each time the gesture fires.
 */
package com.live.android.erliaorio.widget;

import android.support.v4.widget.SwipeRefreshLayout;

class CallRecordRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final CallRecordListView listView;

    CallRecordRefreshListener(CallRecordListView callRecordListView) {
        this.listView = callRecordListView;
    }

    @Override
    public void onRefresh() {
        this.listView.getData(1);
    }
}
