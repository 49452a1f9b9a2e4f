/*
 * Turns each swipe-to-refresh gesture into a new user-detail request on the owning
 * UserDetailActivity.
 */
package com.live.android.erliaorio.activity.me;

import android.support.v4.widget.SwipeRefreshLayout;

class UserDetailRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final UserDetailActivity activity;
    UserDetailRefreshListener(UserDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        activity.requestUserDetail();
    }
}
