/*
 * Listens for swipe-to-refresh on the circle detail screen. Its onRefresh body is empty, so a pull
 * starts no reload here.
 */
package com.live.android.erliaorio.activity.circle;

import android.support.v4.widget.SwipeRefreshLayout;

class CircleDetailRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final CircleDetailActivity activity;
    CircleDetailRefreshListener(CircleDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
    }

}
