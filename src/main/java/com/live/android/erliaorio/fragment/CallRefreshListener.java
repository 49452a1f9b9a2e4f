/*
 * On pull to refresh, reloads the call record list from page 1 and leaves the loading to the
 * fragment.
 */
package com.live.android.erliaorio.fragment;

import android.support.v4.widget.SwipeRefreshLayout;

class CallRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final CallFragment fragment;

    CallRefreshListener(CallFragment callFragment) {
        this.fragment = callFragment;
    }

    @Override
    public void onRefresh() {
        this.fragment.loadCallRecords(1);
    }
}
