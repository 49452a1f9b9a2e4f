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
        // Uses the holder's current adapter position rather than a bound index, so the marked row
        // tracks list changes.
        homeHotAdapter.homeFollowListView.recommendList.get(holder.getAdapterPosition()).setFollow(true);
        homeHotAdapter.notifyDataSetChanged();
    }
}
