/*
 * Passes a long press on the text of a send row to the adapter's onMsgLongClick callback, together
 * with the pressed view.
 */
package com.live.android.erliaorio.adapter.chat;

import android.view.View;

import com.live.android.erliaorio.bean.MessageInfo;

class SendMsgLongClickListener implements View.OnLongClickListener {
    final ChatRecyAdapter adapter;
    final int  position;
    final MessageInfo info;

    SendMsgLongClickListener(ChatRecyAdapter adapter,int position, MessageInfo info) {
        this.adapter=adapter;
        this.position=position;
        this.info = info;
    }

    @Override
    public boolean onLongClick(View v) {
        if (adapter.listener != null) {
            adapter.listener.onMsgLongClick(v, position, info);
        }
        // Returns false, which tells Android the long click was not consumed, even when the
        // callback ran.
        return false;
    }
}
