/*
 * Calls CircleTopicActivity.onCreateExtra when the LoadMoreRecyclerView asks for more. Unlike the
 * refresh listener, it leaves activity.page unchanged before the call.
 */
package com.live.android.erliaorio.activity.circle;

import com.ab.lib.widget.recyclerview.LoadMoreRecyclerView;

class CircleTopicLoadMoreListener implements LoadMoreRecyclerView.OnLoadMoreListener {
    final CircleTopicActivity activity;
    CircleTopicLoadMoreListener(CircleTopicActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadMore() {
        activity.onCreateExtra();
    }

}
