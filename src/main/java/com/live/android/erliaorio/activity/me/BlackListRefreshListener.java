/*
 * Handles pull-to-refresh on the blacklist by reloading the list from page 1.
 */
package com.live.android.erliaorio.activity.me;

import android.support.v4.widget.SwipeRefreshLayout;

class BlackListRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    final BlackListActivity activity;

    BlackListRefreshListener(BlackListActivity blackListActivity) {
        this.activity = blackListActivity;
    }

    @Override
    public void onRefresh() {
        // While the loading indicator is up, the gesture only stops the refresh spinner, so no
        // second load starts.
        if (activity.loadingVisible) {
            activity.swipeRefreshLayout.setRefreshing(false);
        } else {
            activity.loadBlackList(1);
        }
    }
}
