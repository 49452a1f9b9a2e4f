/*
 * Makes the load-more row at position 0 of a ReverseLoadMoreRecyclerView grid span the whole row.
 * For example, with 3 spans position 0 gets 3 and every other position gets 1. The span count is
 * read on each call, so later changes to it are followed.
 */
package com.ab.lib.widget.recyclerview;

import android.support.v7.widget.GridLayoutManager;

/**
 * Hook into GridLayoutManager to make all load-more related views the full span length
 */
class ReverseSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    final ReverseLoadMoreRecyclerView.WrapperAdapter adapter;
    final GridLayoutManager layoutManager;

    ReverseSpanSizeLookup(ReverseLoadMoreRecyclerView.WrapperAdapter adapter, GridLayoutManager layoutManager) {
        this.adapter = adapter;
        this.layoutManager = layoutManager;
    }

    @Override
    public int getSpanSize(int position) {
        return adapter.recyclerView.isLoadMorePosition(position)
                ? layoutManager.getSpanCount()
                : 1;
    }
}
