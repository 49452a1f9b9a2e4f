/*
 * Takes a list of conversations from the RongIM client and removes each one through IMUtil. Each
 * conversation is identified by its target id and conversation type.
 */
package com.live.android.erliaorio.fragment;

import com.live.android.erliaorio.im.IMUtil;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

import java.util.List;

class RemoveConversationCallback extends RongIMClient.ResultCallback<List<Conversation>> {
    final ContactItemClickListener callback;

    RemoveConversationCallback(ContactItemClickListener callback) {
        this.callback = callback;
    }

    @Override
    public void onSuccess(List<Conversation> list) {
        // A null or empty list returns with nothing removed. Errors are ignored, and each removal
        // passes no callback.
        if(list == null) {
            return;
        }

        if(list.size() == 0) {
            return;
        }

        int i;
        for(i = 0; i < list.size(); ++i) {
            IMUtil.removeConversation((list.get(i)).getTargetId(), (list.get(i)).getConversationType(), null);
        }
    }

    @Override
    public void onError(RongIMClient.ErrorCode errorCode) {
    }
}
