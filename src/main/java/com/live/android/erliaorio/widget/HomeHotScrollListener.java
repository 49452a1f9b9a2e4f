/*
 * Drives paging and position tracking for the hot list. When scrolling comes to rest at the
 * bottom, it loads page + 1 if no load is running, more pages exist and more than one item is
 * present. On every scroll step it records the first visible position in the list view.
 */
package com.live.android.erliaorio.widget;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

class HomeHotScrollListener extends RecyclerView.OnScrollListener {

    final HomeHotListView homeHotListView;

    HomeHotScrollListener(HomeHotListView homeHotListView) {
        this.homeHotListView = homeHotListView;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);

        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            if (homeHotListView.isBottom(homeHotListView.rv) && !homeHotListView.loading
                    &&homeHotListView.homeHotInfoList.size()>1&& homeHotListView.hasMore) {
                homeHotListView.getData(homeHotListView.page+1);
            }
        }
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        if (layoutManager != null) {
            // The cast needs a LinearLayoutManager or a subclass such as GridLayoutManager;
            // firstVisible becomes -1 when no item is visible.
            homeHotListView.firstVisible = layoutManager.findFirstVisibleItemPosition();
        }
    }
}
