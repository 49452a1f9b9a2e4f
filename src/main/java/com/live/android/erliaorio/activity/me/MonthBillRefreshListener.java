/*
 * Pull-to-refresh hook for WithdrawRecordMonthActivity2 that calls loadData, the same method
 * MonthBillScrollListener uses with loadMode + 1 to fetch further pages.
 */
package com.live.android.erliaorio.activity.me;

import android.support.v4.widget.SwipeRefreshLayout;

class MonthBillRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final WithdrawRecordMonthActivity2 activity;

    MonthBillRefreshListener(WithdrawRecordMonthActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        // Each pull-to-refresh calls loadData with 1.
        this.activity.loadData(1);
    }
}
