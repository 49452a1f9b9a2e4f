/*
 * Retry handler that reloads the hot list from page 1; unlike the refresh path, it does not check
 * the loading flag.
 */
package com.live.android.erliaorio.widget;

import android.view.View;

class HomeHotRetryClickListener implements View.OnClickListener {

    final HomeHotListView homeHotListView;
    HomeHotRetryClickListener(HomeHotListView homeHotListView) {
        this.homeHotListView = homeHotListView;
    }

    @Override
    public void onClick(View v) {
        homeHotListView.freshData(1);
    }
}
