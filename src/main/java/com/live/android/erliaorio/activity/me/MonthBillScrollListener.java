/*
 * When the list comes to rest at its bottom, asks the owning WithdrawRecordMonthActivity2 for the
 * next load, reading all paging state straight from that activity's fields.
 */
package com.live.android.erliaorio.activity.me;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;

class MonthBillScrollListener extends RecyclerView.OnScrollListener {
    final WithdrawRecordMonthActivity2 activity;

    MonthBillScrollListener(WithdrawRecordMonthActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            if (activity.isScrolledToBottom(activity.rv)) {
                // Loads only when loadingVisible is false, billList holds more than one entry and
                // hasMore is set; with loadMode 1 this calls loadData(2).
                if (!activity.loadingVisible && activity.billList.size() > 1 && activity.hasMore) {
                    activity.loadData(activity.loadMode + 1);
                }
            }
        }
    }
}
