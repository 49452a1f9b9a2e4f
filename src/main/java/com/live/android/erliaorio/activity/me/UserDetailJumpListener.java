/*
 * Handles the pager's jump-to-edit callback by opening UserInfoEditActivity with the activity's
 * userBaseInfo and photo list as extras. The list is cast to Serializable, so its runtime type
 * must implement Serializable, or the cast throws ClassCastException.
 */
package com.live.android.erliaorio.activity.me;

import android.content.Intent;

import com.live.android.erliaorio.widget.AutoViewPager;

import java.io.Serializable;

class UserDetailJumpListener implements AutoViewPager.JumpClickListener {
    final UserDetailActivity activity;
    UserDetailJumpListener(UserDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void jumpToEdit() {
        Intent intent = new Intent(activity, UserInfoEditActivity.class);
        intent.putExtra("userBaseInfo", activity.userBaseInfo);
        intent.putExtra("urls", (Serializable) activity.userDetailInfo.getPhoteList());
        activity.startActivity(intent);
    }
}
