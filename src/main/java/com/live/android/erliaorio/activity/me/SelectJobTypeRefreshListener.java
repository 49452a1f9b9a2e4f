/*
 * Handles pull-to-refresh on the job-type screen by re-running the activity's onCreateExtra rather
 * than a separate reload method.
 */
package com.live.android.erliaorio.activity.me;

import android.support.v4.widget.SwipeRefreshLayout;

class SelectJobTypeRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    final SelectJobTypeActivity activity;

    SelectJobTypeRefreshListener(SelectJobTypeActivity selectJobTypeActivity) {
        this.activity = selectJobTypeActivity;
    }

    @Override
    public void onRefresh() {
        activity.onCreateExtra();
    }
}
