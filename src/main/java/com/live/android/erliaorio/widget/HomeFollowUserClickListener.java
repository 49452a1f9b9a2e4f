/*
 * Opens the user detail screen for a user in the home follow list. The tapped item's uid, avatar,
 * name and gender are copied into a new UserBaseInfo, which is sent under "userBaseInfo". The uid
 * is also sent as its own "uid" extra.
 */
package com.live.android.erliaorio.widget;

import android.content.Intent;
import android.view.View;

import com.live.android.erliaorio.activity.me.UserDetailActivity;
import com.live.android.erliaorio.bean.HomeHotInfo;
import com.live.android.erliaorio.bean.UserBaseInfo;

class HomeFollowUserClickListener implements View.OnClickListener {

    final HomeHotInfo homeHotInfo;

    final HomeFollowListView.FollowAdapter homeFollowAdapter;

    HomeFollowUserClickListener(HomeFollowListView.FollowAdapter homeFollowAdapter, HomeHotInfo homeHotInfo) {
        this.homeFollowAdapter = homeFollowAdapter;
        this.homeHotInfo = homeHotInfo;
    }

    @Override
    public void onClick(View v) {
        UserBaseInfo userBaseInfo = new UserBaseInfo();
        userBaseInfo.setUid(homeHotInfo.getUid());
        userBaseInfo.setHead(homeHotInfo.getHead());
        userBaseInfo.setName(homeHotInfo.getName());
        userBaseInfo.setGender(homeHotInfo.getGender());
        // The context comes from the adapter's owning list view, so that view must still hold one
        // when the tap happens.
        Intent intent = new Intent(homeFollowAdapter.homeFollowListView.context, UserDetailActivity.class);
        intent.putExtra("userBaseInfo", userBaseInfo);
        intent.putExtra("uid", Long.valueOf(userBaseInfo.getUid()));
        homeFollowAdapter.homeFollowListView.context.startActivity(intent);
    }
}
