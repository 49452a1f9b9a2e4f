/*
 * Drives NearByListView's paging from scroll events and records the first visible position.
 */
package com.live.android.erliaorio.widget;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

class LoadMoreScrollListener extends RecyclerView.OnScrollListener {
    final NearByListView listView;

    LoadMoreScrollListener(NearByListView listView) {
        this.listView = listView;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        // Requests the next page only when scrolling stops at the bottom with no refresh or load
        // running, more than two items and more pages left. page is incremented before getData,
        // e.g. from 2 to request 3.
        if (newState == RecyclerView.SCROLL_STATE_IDLE && listView.isBottom(recyclerView)
                && !listView.refreshLayout.isRefreshing() && !listView.loading && listView.mAdapter.getData().size() > 2 && listView.hasMore) {
            listView.getData(++listView.page);

        }
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // The cast also accepts a GridLayoutManager, which is a subclass.
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        if (layoutManager != null) {
            listView.firstVisible = layoutManager.findFirstVisibleItemPosition();
        }


    }
}
