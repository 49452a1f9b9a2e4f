/*
 * Receives the conversation list fetched for the contact fragment's third option and deletes each
 * conversation's messages by target id and type. A null or empty list and a fetch error do
 * nothing.
 */
package com.live.android.erliaorio.fragment;

import com.live.android.erliaorio.im.IMUtil;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

import java.util.List;

class ConversationDeleteCallback extends RongIMClient.ResultCallback<List<Conversation>> {
    final ContactItemClickListener listener;

    ConversationDeleteCallback(ContactItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onSuccess(List<Conversation> conversations) {
        if (conversations == null) return;
        if (conversations.size() == 0) return;

        // One IMUtil.deleteMessage call is made per conversation, so a list of three conversations
        // causes three separate deletes.
        for (int i = 0; i < conversations.size(); i++) {
            IMUtil.deleteMessage(conversations.get(i).getTargetId(), conversations.get(i).getConversationType());
        }
    }

    @Override
    public void onError(RongIMClient.ErrorCode errorCode) {

    }
}
