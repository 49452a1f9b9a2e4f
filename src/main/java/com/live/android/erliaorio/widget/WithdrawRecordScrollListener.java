/*
 * Loads the next page of records when scrolling stops at the bottom. It does so only if no load is
 * running, more pages exist, and billInfoList holds more than one entry.
 */
package com.live.android.erliaorio.widget;

import android.support.v7.widget.RecyclerView;

class WithdrawRecordScrollListener extends RecyclerView.OnScrollListener {

    final WithdrawRecordTotalView withdrawRecordView;

    WithdrawRecordScrollListener(WithdrawRecordTotalView withdrawRecordView) {

        this.withdrawRecordView = withdrawRecordView;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);

        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            if (withdrawRecordView.isBottom(withdrawRecordView.rv) && !withdrawRecordView.loading
                    &&withdrawRecordView.billInfoList.size()>1&& withdrawRecordView.hasMore) {
                // This view tracks its page in pageIndex; the listener asks for pageIndex + 1 and
                // leaves pageIndex unchanged.
                withdrawRecordView.getData(withdrawRecordView.pageIndex+1);
            }
        }
    }

}
