/*
 * Opens a private chat with one friend, started from the list view's context. The friend's uid,
 * turned into a string, is the target id, the name is the title, and the last argument is null.
 */
package com.live.android.erliaorio.widget;

import android.view.View;

import com.live.android.erliaorio.bean.Friend;
import com.live.android.erliaorio.im.IMUtil;

import io.rong.imlib.model.Conversation;

class FriendChatClickListener implements View.OnClickListener {
    final FriendListView.FriendAdapter adapter;
    final Friend friend;

    FriendChatClickListener(FriendListView.FriendAdapter adapter, Friend friend) {
        this.adapter = adapter;
        this.friend = friend;
    }

    @Override
    public void onClick(View view) {
        IMUtil.startConversation(this.adapter.listView.context, Conversation.ConversationType.PRIVATE, String.valueOf(this.friend.getUid()), this.friend.getName(), null);
    }
}
