/*
 * Forwards each pull-to-refresh on a SwipeRefreshLayout to the held UserGiftListActivity by
 * calling its onCreateExtra.
 */
package com.live.android.erliaorio.activity.me;

import android.support.v4.widget.SwipeRefreshLayout;

class UserGiftRefreshHandler implements SwipeRefreshLayout.OnRefreshListener {
    final UserGiftListActivity activity;

    UserGiftRefreshHandler(UserGiftListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        activity.onCreateExtra();
    }
}
