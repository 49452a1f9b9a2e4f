/*
 * Opens a private IM conversation with the friend captured for one list row, sending the numeric
 * uid as a string target ID (42 becomes "42") along with the friend's name.
 */
package com.live.android.erliaorio.fragment;

import android.view.View;

import com.live.android.erliaorio.bean.Friend;
import com.live.android.erliaorio.im.IMUtil;

import io.rong.imlib.model.Conversation;

class FriendItemClickListener implements View.OnClickListener {

    final FriendFragment.FriendAdapter adapter;
    final Friend friend;

    FriendItemClickListener(FriendFragment.FriendAdapter adapter,Friend friend) {
        this.adapter=adapter;
        this.friend=friend;
    }

    @Override
    public void onClick(View view) {
        IMUtil.startConversation(adapter.fragment.getContext(), Conversation.ConversationType.PRIVATE, String.valueOf(friend.getUid()), friend.getName(),null);
    }
}
