/*
 * When a discover list entry is clicked, opens UserDetailActivity with only the user's uid in the
 * "uid" extra.
 */
package com.live.android.erliaorio.fragment;

import android.content.Intent;
import android.view.View;

import com.live.android.erliaorio.activity.me.UserDetailActivity;
import com.live.android.erliaorio.bean.FindUserInfo;

class DiscoverUserDetailClickListener implements View.OnClickListener {
    final DiscoverFragment.DiscoverAdapter adapter;
    final FindUserInfo user;

    DiscoverUserDetailClickListener(DiscoverFragment.DiscoverAdapter discoverAdapter, FindUserInfo findUserInfo) {
        this.adapter = discoverAdapter;
        this.user = findUserInfo;
    }

    @Override
    public void onClick(View view) {
        // The adapter's fragment supplies both the context for the intent and the startActivity
        // call.
        Intent intent = new Intent(this.adapter.fragment.getContext(), UserDetailActivity.class);
        intent.putExtra("uid", this.user.getUid());
        this.adapter.fragment.startActivity(intent);
    }
}
