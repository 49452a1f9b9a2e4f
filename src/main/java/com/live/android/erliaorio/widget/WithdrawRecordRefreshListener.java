/*
 * Reloads the record view's data from page 1 on pull-to-refresh, without checking the loading flag
 * first.
 */
package com.live.android.erliaorio.widget;

import android.support.v4.widget.SwipeRefreshLayout;

class WithdrawRecordRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    final WithdrawRecordTotalView withdrawRecordView;

    WithdrawRecordRefreshListener(WithdrawRecordTotalView withdrawRecordView) {
        this.withdrawRecordView = withdrawRecordView;
    }

    @Override
    public void onRefresh() {
        withdrawRecordView.getData(1);
    }
}
