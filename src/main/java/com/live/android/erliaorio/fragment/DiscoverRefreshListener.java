package com.live.android.erliaorio.fragment;

import android.support.v4.widget.SwipeRefreshLayout;

class DiscoverRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final DiscoverFragment fragment;

    DiscoverRefreshListener(DiscoverFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        // loadUsers(false) is followed by an explicit loadDiscoverInfo, unlike the scroll-to-top button's
        // loadUsers(true).
        this.fragment.loadUsers(false);
        this.fragment.loadDiscoverInfo();
    }
}
