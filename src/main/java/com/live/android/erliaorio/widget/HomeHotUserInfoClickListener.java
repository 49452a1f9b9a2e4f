/*
 * Click handler that opens UserDetailActivity for a RecommendAdapter entry. It passes the uid and
 * a UserBaseInfo copied from the entry's uid, head, name and gender.
 */
package com.live.android.erliaorio.widget;

import android.content.Intent;
import android.view.View;

import com.live.android.erliaorio.activity.me.UserDetailActivity;
import com.live.android.erliaorio.bean.HomeHotInfo;
import com.live.android.erliaorio.bean.UserBaseInfo;

class HomeHotUserInfoClickListener implements View.OnClickListener {
    final HomeHotListView.RecommendAdapter adapter;
    final HomeHotInfo homeHotInfo;

    HomeHotUserInfoClickListener(HomeHotListView.RecommendAdapter recommendAdapter, HomeHotInfo homeHotInfo) {
        this.adapter = recommendAdapter;
        this.homeHotInfo = homeHotInfo;
    }

    @Override
    public void onClick(View v) {
        // Only four fields are copied here; HotUserClickListener also copies city, status and age.
        UserBaseInfo userBaseInfo = new UserBaseInfo();
        userBaseInfo.setUid(homeHotInfo.getUid());
        userBaseInfo.setHead(homeHotInfo.getHead());
        userBaseInfo.setName(homeHotInfo.getName());
        userBaseInfo.setGender(homeHotInfo.getGender());

        Intent intent = new Intent(adapter.listView.context, UserDetailActivity.class);
        // Long.valueOf makes the uid extra a Long.
        intent.putExtra("uid", Long.valueOf(userBaseInfo.getUid()));
        // putExtra accepts UserBaseInfo only as a Serializable or Parcelable, so the class must
        // stay one of those.
        intent.putExtra("userBaseInfo", userBaseInfo);
        adapter.listView.context.startActivity(intent);
    }
}
