/*
 * Opens a private IM conversation with the user in a no-reply row. It passes the user's uid
 * converted to a string as the target id and the user's name, with null as the last argument.
 */
package com.live.android.erliaorio.adapter;

import android.view.View;

import com.live.android.erliaorio.bean.FindUserInfo;
import com.live.android.erliaorio.im.IMUtil;

import io.rong.imlib.model.Conversation;

class NoReplyChatClick implements View.OnClickListener {
    final NoReplyAdapter adapter;
    final FindUserInfo info;

    NoReplyChatClick(NoReplyAdapter adapter, FindUserInfo info) {
        this.adapter = adapter;
        this.info = info;
    }

    @Override
    public void onClick(View v) {
        IMUtil.startConversation(adapter.context, Conversation.ConversationType.PRIVATE,
                String.valueOf(info.getUid()), info.getName(), null);
    }
}
