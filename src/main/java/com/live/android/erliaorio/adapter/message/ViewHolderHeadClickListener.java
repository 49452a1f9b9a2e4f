/*
 * Forwards a tap on a conversation row's avatar to MessageAdapter.headClickListener, along with
 * the message captured at bind time.
 */
package com.live.android.erliaorio.adapter.message;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.live.android.erliaorio.bean.MessageInfo;

class ViewHolderHeadClickListener implements View.OnClickListener {
    ViewHolderHeadClickListener(MessageAdapter paramMessageAdapter, RecyclerView.ViewHolder paramViewHolder, MessageInfo paramMessageInfo) {
        this.adapter = paramMessageAdapter;
        this.holder = paramViewHolder;
        this.info = paramMessageInfo;
    }

    final MessageAdapter adapter;

    final RecyclerView.ViewHolder holder;

    final MessageInfo info;

    @Override
    public void onClick(View paramView) {
        // The position comes from the holder at tap time, so it stays right after inserts or
        // moves; RecyclerView.NO_POSITION is passed on unchanged.
        adapter.headClickListener.headClick(this.holder.getAdapterPosition(), this.info);
    }
}
