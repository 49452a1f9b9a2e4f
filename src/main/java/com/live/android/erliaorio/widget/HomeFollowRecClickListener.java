/*
 * Calls getRecFollow on the home follow list view on each tap.
 */
package com.live.android.erliaorio.widget;

import android.view.View;

class HomeFollowRecClickListener implements View.OnClickListener {

    final HomeFollowListView homeFollowListView;
    HomeFollowRecClickListener(HomeFollowListView homeFollowListView) {
        this.homeFollowListView = homeFollowListView;
    }

    @Override
    public void onClick(View v) {
        homeFollowListView.getRecFollow();
    }
}
