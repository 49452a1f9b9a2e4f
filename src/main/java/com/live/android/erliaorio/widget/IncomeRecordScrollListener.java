/*
 * Loads the next page of income records when scrolling stops at the bottom of the list.
 */
package com.live.android.erliaorio.widget;

import android.support.v7.widget.RecyclerView;

class IncomeRecordScrollListener extends RecyclerView.OnScrollListener {
    final IncomeRecordTotalView totalView;

    IncomeRecordScrollListener(IncomeRecordTotalView incomeRecordTotalView) {
        this.totalView = incomeRecordTotalView;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int i) {
        super.onScrollStateChanged(recyclerView, i);
        // State 0 is SCROLL_STATE_IDLE. loading blocks duplicate requests, more than one item must
        // be present, and hasMore stops paging after the last page; for example, pageIndex 2
        // requests page 3.
        if (i == 0 && totalView.isBottom(totalView.rv) && !totalView.loading && totalView.billInfoList.size() > 1 && totalView.hasMore) {
            totalView.getData(totalView.pageIndex + 1);
        }
    }
}
