/*
 * Swipe-to-refresh handler that reloads the view's data, asks for users' online state only when
 * messageInfoList is non-empty, and always requests the online user count.
 */
package com.live.android.erliaorio.widget;

import android.support.v4.widget.SwipeRefreshLayout;

 class MainMessageRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final MainMessageListView view;

    MainMessageRefreshListener(MainMessageListView view) {
        this.view = view;
    }

    @Override

    public void onRefresh() {
        view.getData();
        if (view.messageInfoList != null && view.messageInfoList.size() > 0) {
            view.requestGetUserOnlineState();
        }
        view.requestOnlineUserNum();

    }
}
