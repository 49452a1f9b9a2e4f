/*
 * Connects the bill list's pull-to-refresh gesture to BillListView, so that each pull discards
 * paging and loads the list again from its first page.
 */
package com.live.android.erliaorio.widget;

import android.support.v4.widget.SwipeRefreshLayout;

class BillListRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final BillListView listView;

    BillListRefreshListener(BillListView billListView) {
        this.listView = billListView;
    }

    /**
     * Reloads page 1 with 0 as the cursor id.
     */
    @Override
    public void onRefresh() {
        this.listView.getData(1, 0L);
    }
}
