/*
 * Forwards a tap on a conversation row to MessageAdapter.itemClickListener, along with the message
 * captured at bind time.
 */
package com.live.android.erliaorio.adapter.message;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.live.android.erliaorio.bean.MessageInfo;

class ConversationItemClickListener implements View.OnClickListener {
    ConversationItemClickListener(MessageAdapter paramMessageAdapter, RecyclerView.ViewHolder paramViewHolder, MessageInfo paramMessageInfo) {
        this.adapter = paramMessageAdapter;
        this.holder = paramViewHolder;
        this.info = paramMessageInfo;
    }

    final MessageAdapter adapter;

    final RecyclerView.ViewHolder holder;

    final MessageInfo info;

    @Override
    public void onClick(View paramView) {
        // The position is read from the holder at tap time, so it follows moves; it can be
        // RecyclerView.NO_POSITION while an update is pending.
        adapter.itemClickListener.itemClick(this.holder.getAdapterPosition(), this.info);
    }
}
