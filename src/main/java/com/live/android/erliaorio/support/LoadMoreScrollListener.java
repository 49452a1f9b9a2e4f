package com.live.android.erliaorio.support;

import android.support.v7.widget.RecyclerView;

class LoadMoreScrollListener extends RecyclerView.OnScrollListener {

    final LoadMoreController controller;

    LoadMoreScrollListener(LoadMoreController controller) {
        super();
        this.controller = controller;

    }

    /**
     * Callback method to be invoked when RecyclerView's scroll state changes.
     *
     * @param recyclerView The RecyclerView whose scroll state has changed.
     * @param newState     The updated scroll state. One of {@link RecyclerView#SCROLL_STATE_IDLE},
     *                     {@link RecyclerView#SCROLL_STATE_DRAGGING} or {@link RecyclerView#SCROLL_STATE_SETTLING}.
     */
    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        // Checked only when scrolling settles to idle, so a drag or fling requests at most one
        // page.
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            // Needs all three: at the bottom, no load in flight, and the last page was not empty.
            if (this.controller.isAtBottom(recyclerView) && !this.controller.loading && this.controller.hasMore) {
                // Pre-increment: with currentPage starting at 0, the first load-more request asks
                // for page 1.
                this.controller.loading = true;
                this.controller.onLoadMore(++this.controller.currentPage);
            }
        }

    }

    /**
     * Callback method to be invoked when the RecyclerView has been scrolled. This will be
     * called after the scroll has completed.
     * <p/>
     * This callback will also be called if visible item range changes after a layout
     * calculation. In that case, dx and dy will be 0.
     *
     * @param recyclerView The RecyclerView which scrolled.
     * @param dx           The amount of horizontal scroll.
     * @param dy           The amount of vertical scroll.
     */
    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
    }
}
