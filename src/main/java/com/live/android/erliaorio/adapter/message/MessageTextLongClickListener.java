/*
 * Long-press handler for a chat text bubble that passes the view, the bind-time position and the
 * message to ChatActionListener.onMessageLongClick.
 */
package com.live.android.erliaorio.adapter.message;

import android.view.View;

import com.live.android.erliaorio.bean.MessageInfo;

class MessageTextLongClickListener implements View.OnLongClickListener {
    MessageTextLongClickListener(ChatMessageAdapter paramChatMessageAdapter, int paramInt, MessageInfo paramMessageInfo) {
        this.owner = paramChatMessageAdapter;
        this.position = paramInt;
        this.info = paramMessageInfo;
    }

    final ChatMessageAdapter owner;

    final int position;

    final MessageInfo info;

    @Override
    public boolean onLongClick(View paramView) {
        // A position at or past the current count means the list shrank after binding, e.g.
        // position 9 with 8 items; the press is consumed and no callback runs.
        if (position >= owner.getCount()) {
            return true;
        }
        owner.listener.onMessageLongClick(paramView, this.position, this.info);
        // Otherwise the press is reported as not consumed.
        return false;
    }
}
