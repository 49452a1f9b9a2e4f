package com.live.android.erliaorio.adapter;

import android.view.View;

import com.live.android.erliaorio.bean.Friend;

/**
 * A tap on a friend request's reject button reports reject for the friend bound to this row. It is
 * ignored when there is no listener.
 */
class FriendAskClick implements View.OnClickListener {
    final FriendAskAdapter adapter;
    final Friend friend;

    FriendAskClick(FriendAskAdapter adapter, Friend friend) {
        this.adapter = adapter;
        this.friend = friend;
    }

    @Override
    public void onClick(View v) {
        if (adapter.listener != null) {
            adapter.listener.onReject(friend);
        }
    }
}
