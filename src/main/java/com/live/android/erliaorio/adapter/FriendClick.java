/*
 * Reports agree for the friend request bound to this row to the adapter's listener when tapped.
 * The tap is ignored when no listener is set.
 */
package com.live.android.erliaorio.adapter;

import android.view.View;

import com.live.android.erliaorio.bean.Friend;

class FriendClick implements View.OnClickListener {
    final FriendAskAdapter adapter;
    final Friend friend;

    FriendClick(FriendAskAdapter adapter, Friend friend) {
        this.adapter = adapter;
        this.friend = friend;
    }

    @Override
    public void onClick(View v) {
        if (adapter.listener != null) {
            adapter.listener.onAgree(friend);
        }
    }
}
