/*
 * Pull-to-refresh handler that reloads IncomeRecordTotalView from the first page by calling
 * getData(1).
 */
package com.live.android.erliaorio.widget;

import android.support.v4.widget.SwipeRefreshLayout;

class IncomeRecordRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final IncomeRecordTotalView totalView;

    IncomeRecordRefreshListener(IncomeRecordTotalView incomeRecordTotalView) {
        this.totalView = incomeRecordTotalView;
    }

    @Override
    public void onRefresh() {
        totalView.getData(1);
    }
}
