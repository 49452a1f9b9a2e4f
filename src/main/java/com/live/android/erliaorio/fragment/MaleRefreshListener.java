/*
 * Restarts the female user list on pull to refresh.
 */
package com.live.android.erliaorio.fragment;

import android.support.v4.widget.SwipeRefreshLayout;

class MaleRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final MaleDiscoverFragment fragment;

    MaleRefreshListener(MaleDiscoverFragment maleDiscoverFragment) {
        this.fragment = maleDiscoverFragment;
    }

    @Override
    public void onRefresh() {
        // page is reset to 0 before the request, so requestFemaleUsers starts again from the first
        // page.
        this.fragment.page = 0;
        this.fragment.requestFemaleUsers();
    }
}
