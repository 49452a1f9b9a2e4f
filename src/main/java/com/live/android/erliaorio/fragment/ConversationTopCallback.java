/*
 * Shows a short message after a pin toggle started by ConversationOptionsListener succeeds. An
 * error shows nothing.
 */
package com.live.android.erliaorio.fragment;

import io.rong.imlib.RongIMClient;

class ConversationTopCallback extends RongIMClient.ResultCallback<Boolean> {
    final ConversationOptionsListener parent;

    ConversationTopCallback(ConversationOptionsListener conversationOptionsListener) {
        this.parent = conversationOptionsListener;
    }

    @Override
    public void onSuccess(Boolean result) {
        // Which of the two fixed messages appears depends on isTop of the captured conversation.
        if(this.parent.conversation.isTop()) {
            this.parent.fragment.showMessage("取消置顶");
            return;
        }

        this.parent.fragment.showMessage("置顶成功");
    }

    @Override
    public void onError(RongIMClient.ErrorCode errorCode) {
    }
}
