/*
 * Opens a user's detail page from a fan or follow row. First, when the row's point flag is 1, it
 * clears the flag so the list redraws without it.
 */
package com.live.android.erliaorio.widget;

import android.content.Intent;
import android.view.View;

import com.live.android.erliaorio.activity.me.UserDetailActivity;
import com.live.android.erliaorio.bean.FanFollowInfo;
import com.live.android.erliaorio.bean.UserBaseInfo;

class FanFollowItemClickListener implements View.OnClickListener {
    final FansFollowListView.FollowAdapter adapter;
    final int position;
    final FanFollowInfo userInfo;

    FanFollowItemClickListener(FansFollowListView.FollowAdapter adapter, FanFollowInfo fanFollowInfo, int i) {
        this.adapter = adapter;
        this.userInfo = fanFollowInfo;
        this.position = i;
    }

    @Override
    public void onClick(View view) {
        // The list entry at the bound position is changed, not the captured userInfo, so the
        // position must still match the list when the click happens.
        if (this.userInfo.getPoint() == 1) {
            ((FanFollowInfo) this.adapter.listView.userInfoList.get(this.position)).setPoint(0);
            this.adapter.notifyDataSetChanged();
        }
        UserBaseInfo userBaseInfo = new UserBaseInfo();
        userBaseInfo.setHead(this.userInfo.getHead());
        userBaseInfo.setUid(this.userInfo.getUid());
        userBaseInfo.setName(this.userInfo.getName());
        // Passes head, uid and name as a UserBaseInfo, plus the uid again as a boxed Long.
        Intent intent = new Intent(this.adapter.listView.context, UserDetailActivity.class);
        intent.putExtra("userBaseInfo", userBaseInfo);
        intent.putExtra("uid", Long.valueOf(userBaseInfo.getUid()));
        this.adapter.listView.context.startActivity(intent);
    }
}
