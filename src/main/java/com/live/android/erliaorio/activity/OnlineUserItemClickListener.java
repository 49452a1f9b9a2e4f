/*
 * Opens UserDetailActivity for the tapped online user and passes that user's uid as the "uid"
 * extra. The adapter's activity serves both as the Intent's context and as the caller of
 * startActivity.
 */
package com.live.android.erliaorio.activity;

import android.content.Intent;
import android.view.View;

import com.live.android.erliaorio.activity.me.UserDetailActivity;
import com.live.android.erliaorio.bean.OnlineUser;

class OnlineUserItemClickListener implements View.OnClickListener {

    final OnlineUserActivity.OnlineUserAdapter adapter;
    final OnlineUser user;

    OnlineUserItemClickListener(OnlineUserActivity.OnlineUserAdapter adapter, OnlineUser user) {

        this.adapter = adapter;
        this.user = user;
    }

    public void onClick(View view) {

        Intent intent = new Intent(this.adapter.activity, UserDetailActivity.class);
        intent.putExtra("uid", this.user.getUid());
        this.adapter.activity.startActivity(intent);
    }

}
