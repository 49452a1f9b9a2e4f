/*
 * Loads the next page of call records once scrolling stops at the bottom of the list.
 */
package com.live.android.erliaorio.fragment;

import android.support.v7.widget.RecyclerView;

class CallScrollListener extends RecyclerView.OnScrollListener {
    final CallFragment fragment;

    CallScrollListener(CallFragment callFragment) {
        this.fragment = callFragment;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        // 0 is RecyclerView.SCROLL_STATE_IDLE, so the checks run only after a scroll has come to
        // rest.
        if(newState != 0) {
            return;
        }

        // Needs more than one record, no load in flight and hasMore set. For example, when page is
        // 3, page 4 is requested.
        if((this.fragment.isScrolledToBottom(this.fragment.rv)) && !this.fragment.isLoading && this.fragment.callRecords.size() > 1 && this.fragment.hasMore) {
            this.fragment.loadCallRecords(this.fragment.page + 1);
        }
    }
}
