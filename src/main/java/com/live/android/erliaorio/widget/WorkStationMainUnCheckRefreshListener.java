/*
 * On pull-to-refresh, reruns the work station activity's onCreateExtra, the same reload path the
 * checked view's refresh listener uses.
 */
package com.live.android.erliaorio.widget;

import android.support.v4.widget.SwipeRefreshLayout;

class WorkStationMainUnCheckRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    final WorkStationMainUnCheck workStationUnCheck;

    WorkStationMainUnCheckRefreshListener(WorkStationMainUnCheck workStationUnCheck) {
        this.workStationUnCheck = workStationUnCheck;
    }

    @Override
    public void onRefresh() {

        workStationUnCheck.workStationActivity.onCreateExtra();
    }
}
