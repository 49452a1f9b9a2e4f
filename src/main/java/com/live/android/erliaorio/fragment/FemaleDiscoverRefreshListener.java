/*
 * Pull-to-refresh restarts paging in the female discover list. page is reset to 0 before loadData
 * runs, so the reload begins from the first page.
 */
package com.live.android.erliaorio.fragment;

import android.support.v4.widget.SwipeRefreshLayout;

class FemaleDiscoverRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final FemaleDiscoverFragment fragment;

    FemaleDiscoverRefreshListener(FemaleDiscoverFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        this.fragment.page = 0;
        this.fragment.loadData();
    }
}
