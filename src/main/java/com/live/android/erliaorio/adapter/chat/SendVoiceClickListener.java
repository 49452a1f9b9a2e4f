/*
 * Forwards a tap on the voice area of a send row to the adapter's onVoiceClick callback, with the
 * captured position and message.
 */
package com.live.android.erliaorio.adapter.chat;

import android.view.View;

import com.live.android.erliaorio.bean.MessageInfo;

class SendVoiceClickListener implements View.OnClickListener {
    final ChatRecyAdapter adapter;
    final int  position;
    final MessageInfo info;

    SendVoiceClickListener(ChatRecyAdapter adapter,int position, MessageInfo info) {
        this.adapter=adapter;
        this.position=position;
        this.info = info;
    }

    @Override
    public void onClick(View v) {
        // Nothing happens while the adapter has no callback set.
        if (adapter.listener != null) {
            adapter.listener.onVoiceClick(position, info);
        }
    }
}
