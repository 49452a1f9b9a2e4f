package com.live.android.erliaorio.widget;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.live.android.erliaorio.bean.HomeHotInfo;

/**
 * Follows the recommended user and marks the row followed right after calling addFollow.
 */
class HomeFollowAddFollowClickListener implements View.OnClickListener {

    final HomeHotInfo homeHotInfo;

    final HomeFollowListView.RecommendAdapter homeHotAdapter;
    final RecyclerView.ViewHolder holder;
    HomeFollowAddFollowClickListener(HomeFollowListView.RecommendAdapter homeHotAdapter, HomeHotInfo homeHotInfo, RecyclerView.ViewHolder holder) {
        this.homeHotAdapter = homeHotAdapter;
        this.homeHotInfo = homeHotInfo;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        homeHotAdapter.homeFollowListView.addFollow(homeHotInfo.getUid());
        // Marks the item bound to this listener, so the marked row does not depend on the holder's
        // current adapter position.
        homeHotInfo.setFollow(true);
        homeHotAdapter.notifyDataSetChanged();
    }
}
