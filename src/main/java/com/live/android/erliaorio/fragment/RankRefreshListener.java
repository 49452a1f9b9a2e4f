/*
 * On pull to refresh, reloads the rank list and leaves the loading to the rank fragment's
 * loadRanks.
 */
package com.live.android.erliaorio.fragment;

import android.support.v4.widget.SwipeRefreshLayout;

class RankRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final RankFragment fragment;

    RankRefreshListener(RankFragment rankFragment) {
        this.fragment = rankFragment;
    }

    @Override
    public void onRefresh() {
        this.fragment.loadRanks();
    }
}
