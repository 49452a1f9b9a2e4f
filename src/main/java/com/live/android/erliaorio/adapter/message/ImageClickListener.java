/*
 * Forwards a tap on a chat image to ChatActionListener.onImageClick, with the position and message
 * captured when the row was bound; getView attaches a new instance on every bind.
 */
package com.live.android.erliaorio.adapter.message;

import android.view.View;

import com.live.android.erliaorio.bean.MessageInfo;

class ImageClickListener implements View.OnClickListener {
    ImageClickListener(ChatMessageAdapter paramChatMessageAdapter, int paramInt, MessageInfo paramMessageInfo) {
        this.owner = paramChatMessageAdapter;
        this.position = paramInt;
        this.info = paramMessageInfo;
    }

    final ChatMessageAdapter owner;

    final int position;

    final MessageInfo info;

    @Override
    public void onClick(View paramView) {
        owner.listener.onImageClick(this.position, this.info);
    }
}
