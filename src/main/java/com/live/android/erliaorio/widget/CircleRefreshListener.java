/*
 * Pull-to-refresh handler that resets page to 0 and reloads by type: type 1 calls requestZoneList,
 * type 2 calls requestFollowZoneList, and any other type calls requestUserZoneList.
 */
package com.live.android.erliaorio.widget;

import android.support.v4.widget.SwipeRefreshLayout;

class CircleRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final CircleListView circleListView;

    CircleRefreshListener(CircleListView circleListView) {
        this.circleListView = circleListView;
    }

    @Override
    public void onRefresh() {
        circleListView.page = 0;
        if (circleListView.type == 1) {
            circleListView.requestZoneList();
        } else if (circleListView.type == 2) {
            circleListView.requestFollowZoneList();
        } else {
            circleListView.requestUserZoneList();
        }
    }
}
