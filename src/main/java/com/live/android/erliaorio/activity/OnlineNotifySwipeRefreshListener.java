/*
 * Restarts the online-notify load from page 0 when the user pulls to refresh.
 */
package com.live.android.erliaorio.activity;

import android.support.v4.widget.SwipeRefreshLayout;

class OnlineNotifySwipeRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final OnlineNotifyActivity activity;

    OnlineNotifySwipeRefreshListener(OnlineNotifyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        // Page 0 must be set before onCreateExtra runs, so the reload starts from the first page.
        activity.page = 0;
        activity.onCreateExtra();
    }
}
