package com.live.android.erliaorio.adapter.message;

import android.view.View;

import com.live.android.erliaorio.bean.MessageInfo;

/**
 * Tap on the failed-state icon of an own text message: asks the listener to resend it, with the
 * position and message captured at bind.
 */
class ItemClickListener implements View.OnClickListener {
    ItemClickListener(ChatMessageAdapter paramChatMessageAdapter, int paramInt, MessageInfo paramMessageInfo) {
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
