/*
 * A swipe refresh restarts the no-reply list by resetting pageNum to 1 before loadNoReplyList
 * runs.
 */
package com.live.android.erliaorio.activity.message;

import android.support.v4.widget.SwipeRefreshLayout;

class NoReplyRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    private final NoReplyActivity activity;

    NoReplyRefreshListener(NoReplyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        activity.pageNum = 1;
        activity.loadNoReplyList();
    }
}
