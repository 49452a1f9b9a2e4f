/*
 * Pull-to-refresh on the profile screen asks MeFragment to request the user's detail and then the
 * system config.
 */
package com.live.android.erliaorio.fragment;

import android.support.v4.widget.SwipeRefreshLayout;

class MeRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final MeFragment meFragment;

    MeRefreshListener(MeFragment meFragment) {
        this.meFragment = meFragment;
    }

    @Override
    public void onRefresh() {
        meFragment.requestUserDetail();
        meFragment.requestSystemConfig();
    }
}
