package com.ab.lib.widget.recyclerview;

import android.support.v7.widget.GridLayoutManager;

/**
 * Hook into GridLayoutManager to make all load-more related views take {@code spanSize} spans
 */
class LoadMoreSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    final LoadMoreRecyclerView.LoadMoreAdapter adapter;
    final int spanSize;

    /**
     * Constructor
     *
     * @param adapter  The adapter
     * @param spanSize How many spans one load-more view should take
     */
    LoadMoreSpanSizeLookup(LoadMoreRecyclerView.LoadMoreAdapter adapter, int spanSize) {
        this.adapter = adapter;
        this.spanSize = spanSize;
    }

    /**
     * Loading, failed and end rows take spanSize spans, and every other row takes one span.
     * GridLayoutManager rejects a span size above its span count, so spanSize must not exceed it.
     */
    @Override
    public int getSpanSize(int position) {
        return adapter.recyclerView.isLoadingPosition(position)
                || adapter.recyclerView.isFailedPosition(position)
                || adapter.recyclerView.isEndPosition(position)
                ? spanSize
                : 1;
    }
}
