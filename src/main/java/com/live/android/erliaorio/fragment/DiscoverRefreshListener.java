package com.live.android.erliaorio.fragment;

import android.support.v4.widget.SwipeRefreshLayout;

class DiscoverRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final DiscoverFragment fragment;

    DiscoverRefreshListener(DiscoverFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        // refresh(false) is followed by an explicit loadData, unlike the scroll-to-top button's
        // refresh(true).
        this.fragment.refresh(false);
        this.fragment.loadData();
    }
}
