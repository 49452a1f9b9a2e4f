/*
 * Sizes grid cells for the hot list. It asks the adapter for each position's view type and returns
 * the grid's span count for full-width types.
 */
package com.live.android.erliaorio.widget;

import android.support.v7.widget.GridLayoutManager;

class HomeHotSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {

    final HomeHotListView homeHotListView;

    HomeHotSpanSizeLookup(HomeHotListView homeHotListView) {
        this.homeHotListView = homeHotListView;
    }

    @Override
    public int getSpanSize(int position) {
        int type = homeHotListView.homeHotAdapter.getItemViewType(position);
        // view types 1, 2 and 3 take the full row
        if (type == 1 || type == 2
                || type == 3) {
            // Example: with a span count of 2, a full-width item returns 2 and the others return
            // 1, giving two of those per row.
            return homeHotListView.manager.getSpanCount();
        }else {
            return 1;
        }

    }
}
