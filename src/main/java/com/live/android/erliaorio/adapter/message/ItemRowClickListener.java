package com.live.android.erliaorio.adapter.message;

import android.view.View;

import com.live.android.erliaorio.bean.MessageInfo;

/**
 * Tap on the failed-state icon of an own image message: asks the listener to resend it, with the
 * position and message captured at bind.
 */
class ItemRowClickListener implements View.OnClickListener {
    ItemRowClickListener(ChatMessageAdapter paramChatMessageAdapter, int paramInt, MessageInfo paramMessageInfo) {
        this.owner = paramChatMessageAdapter;
        this.position = paramInt;
        this.info = paramMessageInfo;
    }

    final ChatMessageAdapter owner;

    final int position;

    final MessageInfo info;

    @Override
    public void onClick(View paramView) {
        owner.listener.onResendClick(this.position, this.info);
    }
}
