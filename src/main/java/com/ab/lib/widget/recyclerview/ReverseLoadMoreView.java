package com.ab.lib.widget.recyclerview;

import android.content.Context;

/**
 * The load-more row of {@link ReverseLoadMoreRecyclerView}, shown at the top of the list.
 */
public class ReverseLoadMoreView extends LoadMoreView {

    public ReverseLoadMoreView(Context context, LoadMoreViews views) {
        super(context, views);
    }
}
