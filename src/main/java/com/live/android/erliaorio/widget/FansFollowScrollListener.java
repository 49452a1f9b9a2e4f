/*
 * Loads page page+1 when the list goes idle (state 0) at its bottom, no load is running, more than
 * one user is shown and more pages remain.
 */
package com.live.android.erliaorio.widget;

import android.support.v7.widget.RecyclerView;

class FansFollowScrollListener extends RecyclerView.OnScrollListener {
    final FansFollowListView listView;

    FansFollowScrollListener(FansFollowListView listView) {
        this.listView = listView;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int i) {
        super.onScrollStateChanged(recyclerView, i);
        if (i == 0 && this.listView.isBottom(this.listView.rv) && !this.listView.loading && this.listView.userInfoList.size() > 1 && this.listView.hasMore) {
            this.listView.getData(this.listView.page + 1);
        }
    }
}
