/*
 * On pull-to-refresh, reruns the work station activity's onCreateExtra, so refreshing reloads
 * through the activity rather than through this view.
 */
package com.live.android.erliaorio.widget;

import android.support.v4.widget.SwipeRefreshLayout;

class WorkStationMainCheckRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    final WorkStationMainCheck workStationCheck;

    WorkStationMainCheckRefreshListener(WorkStationMainCheck workStationCheck) {
        this.workStationCheck = workStationCheck;
    }

    @Override
    public void onRefresh() {
        workStationCheck.workStationActivity.onCreateExtra();
    }
}
