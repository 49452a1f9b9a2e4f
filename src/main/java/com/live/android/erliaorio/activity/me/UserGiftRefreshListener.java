/*
 * Calls the held UserGiftListActivity's onCreateExtra whenever the swipe layout it is attached to
 * reports a pull-to-refresh.
 */
package com.live.android.erliaorio.activity.me;

import android.support.v4.widget.SwipeRefreshLayout;

class UserGiftRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final UserGiftListActivity activity;

    UserGiftRefreshListener(UserGiftListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        activity.onCreateExtra();
    }
}
