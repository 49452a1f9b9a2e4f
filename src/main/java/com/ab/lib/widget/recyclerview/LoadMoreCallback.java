/*
 * Forwards load-more events from a LoadMoreView to the LoadMoreRecyclerView it was built with, by
 * calling that view's loadMore().
 */
package com.ab.lib.widget.recyclerview;

/**
 * Implements {@link LoadMoreView.OnLoadMoreListener} and calls {@link LoadMoreRecyclerView#loadMore()}
 */
class LoadMoreCallback implements LoadMoreView.OnLoadMoreListener {
    final LoadMoreRecyclerView recyclerView;

    LoadMoreCallback(LoadMoreRecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    @Override
    public void onLoadMore() {
        recyclerView.loadMore();
    }
}
