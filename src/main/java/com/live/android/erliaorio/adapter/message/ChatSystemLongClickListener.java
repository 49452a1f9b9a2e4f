/*
 * Long-press handler for a system-message row: it forwards the bind-time position and the Rong IM
 * Message to the ChatSystemAdapter's longItemClickListener, when one is set.
 */
package com.live.android.erliaorio.adapter.message;

import android.view.View;

import io.rong.imlib.model.Message;

class ChatSystemLongClickListener implements View.OnLongClickListener {
    ChatSystemLongClickListener(ChatSystemAdapter paramChatSystemAdapter, int paramInt, Message paramMessage) {
        this.adapter = paramChatSystemAdapter;
        this.position = paramInt;
        this.message = paramMessage;
    }

    final ChatSystemAdapter adapter;

    final int position;

    final Message message;

    @Override
    public boolean onLongClick(View paramView) {
        if (this.adapter.longItemClickListener != null) {
            this.adapter.longItemClickListener.longItemClick(this.position, this.message);
        }
        // Returning false reports the long press as not consumed.
        return false;
    }
}
