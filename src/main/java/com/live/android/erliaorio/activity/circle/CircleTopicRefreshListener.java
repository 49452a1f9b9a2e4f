/*
 * On swipe-to-refresh, sets the topic screen's page back to 0 and reruns onCreateExtra, the same
 * call that load-more makes.
 */
package com.live.android.erliaorio.activity.circle;

import android.support.v4.widget.SwipeRefreshLayout;

class CircleTopicRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final CircleTopicActivity activity;
    CircleTopicRefreshListener(CircleTopicActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        // Reset before the call so that onCreateExtra sees page 0 rather than the value left by
        // earlier loads.
        activity.page = 0;
        activity.onCreateExtra();
    }

}
