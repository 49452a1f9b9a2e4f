package com.live.android.erliaorio.support;

import android.support.v7.widget.RecyclerView;

import java.util.List;

public abstract class LoadMoreController<T> {
    //正在加载数据
    boolean loading = false;
    // 是不是还有更多
    boolean hasMore;
    //当前页码
    int currentPage = 0;

    final boolean isAtBottom(RecyclerView view) {
        if (view == null) {
            return false;
        }
        // At the bottom once the visible extent plus offset reaches the range. For example, extent
        // 800 + offset 1200 >= range 2000.
        return view.computeVerticalScrollExtent() + view.computeVerticalScrollOffset() >= view.computeVerticalScrollRange();
    }

    public void attachTo(RecyclerView recyclerView) {
        if (recyclerView == null) {
            throw new RuntimeException("RecyclerView must not be null!");

        }
        // Each call adds another listener, so attaching twice triggers onLoadMore twice per idle.
        recyclerView.addOnScrollListener(new LoadMoreScrollListener(this));
    }

    public abstract void onLoadMore(int pageNum);

    public void onLoadFinished() {
        this.loading = false;
    }

    /**
     * A null or empty page means no more pages, which stops further load-more calls.
     */
    public void updateHasMore(List<T> items) {
        if (items == null) {
            hasMore = false;
            return;
        }
        hasMore = items.size() > 0;
    }

    /**
     * Starts the paging over: no load in flight and the page count back at 0.
     */
    public void reset() {
        loading = false;
        currentPage = 0;
    }

    /**
     * Takes in a loaded page: the load is over, and an empty page ends the paging.
     */
    public void append(List<T> items) {
        onLoadFinished();
        updateHasMore(items);
    }
}
