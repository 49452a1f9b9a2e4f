/*
 * Loads the next page of call records when scrolling stops at the bottom of the list. It does so
 * only when no load is running, more pages remain, and more than one record is already present.
 */
package com.live.android.erliaorio.widget;

import android.support.v7.widget.RecyclerView;

class CallRecordScrollListener extends RecyclerView.OnScrollListener {

    final CallRecordListView callRecordListView;

    CallRecordScrollListener(CallRecordListView callRecordListView) {

        this.callRecordListView = callRecordListView;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);

        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            if (callRecordListView.isBottom(callRecordListView.rv) && !callRecordListView.loading
                    && callRecordListView.callRecordInfoList.size()>1& callRecordListView.hasMore) {
                // This asks for page + 1 and leaves the list view's page counter unchanged.
                callRecordListView.getData(callRecordListView.page+1);
            }
        }
    }

}
