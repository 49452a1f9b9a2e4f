/*
 * Loads the next page of bills when the list stops scrolling at its bottom.
 */
package com.live.android.erliaorio.widget;

import android.support.v7.widget.RecyclerView;

import com.live.android.erliaorio.bean.BillInfo;

class BillListScrollListener extends RecyclerView.OnScrollListener {
    final BillListView listView;

    BillListScrollListener(BillListView billListView) {
        this.listView = billListView;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int i) {
        super.onScrollStateChanged(recyclerView, i);
        // Requires idle (state 0), the list at its bottom, no load running, more than one bill and
        // more pages left.
        if (i == 0 && this.listView.isBottom(this.listView.rv) && !this.listView.loading && this.listView.billInfoList.size() > 1 && this.listView.hasMore) {
            // For example, pageIndex 1 with 20 bills asks for page 2 plus the id of the bill at
            // index 19.
            this.listView.getData(this.listView.pageIndex + 1, ((BillInfo) this.listView.billInfoList.get(this.listView.billInfoList.size() - 1)).getId());
        }
    }
}
