/*
 * Click handler for a HomeHotAdapter item. It opens UserDetailActivity with the uid as a Long
 * extra and a UserBaseInfo copied from the HomeHotInfo: uid, head, name, gender, city, status and
 * age.
 */
package com.live.android.erliaorio.widget;

import android.content.Intent;
import android.view.View;

import com.live.android.erliaorio.activity.me.UserDetailActivity;
import com.live.android.erliaorio.bean.HomeHotInfo;
import com.live.android.erliaorio.bean.UserBaseInfo;

class HotUserClickListener implements View.OnClickListener {
    final HomeHotListView.HomeHotAdapter adapter;
    final HomeHotInfo homeHotInfo;

    HotUserClickListener(HomeHotListView.HomeHotAdapter homeHotAdapter, HomeHotInfo homeHotInfo) {
        this.adapter = homeHotAdapter;
        this.homeHotInfo = homeHotInfo;
    }

    @Override
    public void onClick(View v) {
        UserBaseInfo userBaseInfo = new UserBaseInfo();
        userBaseInfo.setUid(homeHotInfo.getUid());
        userBaseInfo.setHead(homeHotInfo.getHead());
        userBaseInfo.setName(homeHotInfo.getName());
        userBaseInfo.setGender(homeHotInfo.getGender());
        // City, status and age are sent in addition to what the RecommendAdapter listener sends,
        // so the detail screen gets a fuller profile from this list.
        userBaseInfo.setCity(homeHotInfo.getCity());
        userBaseInfo.setStatus(homeHotInfo.getStatus());
        userBaseInfo.setAge(homeHotInfo.getAge());
        // The context comes from the adapter's owning list view.
        Intent intent = new Intent(adapter.listView.context, UserDetailActivity.class);
        intent.putExtra("userBaseInfo", userBaseInfo);
        intent.putExtra("uid", Long.valueOf(userBaseInfo.getUid()));
        adapter.listView.context.startActivity(intent);
    }
}
