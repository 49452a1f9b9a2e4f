/*
 * Detects when a RecyclerView has been scrolled to within two items of its end and then calls the
 * onLoadMore hook. onScrolled records the last visible adapter position on each scroll event,
 * using the lookup that fits the layout manager. onScrollStateChanged compares that position with
 * the item count once scrolling stops. Subclasses override onLoadMore to fetch more data.
 */
package com.live.android.erliaorio.impl;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;

public class RecyclerScrollListener extends RecyclerView.OnScrollListener {

    /**
     * 当前状态
     */
    private int scrollState = RecyclerView.SCROLL_STATE_IDLE;

    /**
     * Highest adapter position seen as visible at the latest onScrolled; it is 0 until the first
     * scroll event.
     */
    private int lastVisiblePosition;

    /**
     * Reused buffer of per-span positions for a staggered grid, allocated once with the span
     * count.
     */
    private int[] lastVisiblePositions;

    /**
     * Resolved on the first onScrolled and kept for later events.
     */
    protected LayoutType layoutType;

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);

        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();

        if (layoutType == null) {
            if (layoutManager instanceof LinearLayoutManager) {
                layoutType = LayoutType.LinearLayout;
            } else if (layoutManager instanceof GridLayoutManager) {
                layoutType = LayoutType.GridLayout;
            } else if (layoutManager instanceof StaggeredGridLayoutManager) {
                layoutType = LayoutType.StaggeredGridLayout;
            } else {
                // Any other manager type fails on the first scroll event.
                throw new RuntimeException(
                        "Unsupported LayoutManager used. Valid ones are LinearLayoutManager, GridLayoutManager and StaggeredGridLayoutManager");
            }
        }

        switch (layoutType) {
            case LinearLayout:
                lastVisiblePosition = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
                break;
            case GridLayout:
                lastVisiblePosition = ((GridLayoutManager) layoutManager).findLastVisibleItemPosition();
                break;
            case StaggeredGridLayout:
                StaggeredGridLayoutManager staggeredGridLayoutManager = (StaggeredGridLayoutManager) layoutManager;
                if (lastVisiblePositions == null) {
                    lastVisiblePositions = new int[staggeredGridLayoutManager.getSpanCount()];
                }
                // Each span reports its own last visible position and the largest is kept, e.g.
                // spans at 14, 17 and 15 give 17.
                staggeredGridLayoutManager.findLastVisibleItemPositions(lastVisiblePositions);
                lastVisiblePosition = findMaxValue(lastVisiblePositions);
                break;
        }
    }

    /**
     * Linear scan seeded from the first entry, so the array needs at least one element.
     */
    private int findMaxValue(int[] positions) {
        int max = positions[0];
        for (int value : positions) {
            if (value > max) {
                max = value;
            }
        }
        return max;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        scrollState = newState;
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        int visibleItemCount = layoutManager.getChildCount();
        int totalItemCount = layoutManager.getItemCount();

        // With 20 items, last visible position 18 or 19 qualifies, but only once items are
        // attached and scrolling is idle.
        if (visibleItemCount > 0
                && scrollState == RecyclerView.SCROLL_STATE_IDLE
                && lastVisiblePosition >= totalItemCount - 2) {
            onLoadMore(recyclerView);
        }
    }

    /**
     * Empty hook; it can fire again on each later idle state while the end stays in view.
     */
    public void onLoadMore(View recyclerView) {
    }

    public enum LayoutType {
        LinearLayout,
        StaggeredGridLayout,
        GridLayout
    }
}
