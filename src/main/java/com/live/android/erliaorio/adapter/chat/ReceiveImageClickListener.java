/*
 * Forwards a tap on the image of a receive row to the adapter's onImageClick callback, with the
 * position and message captured at bind time.
 */
package com.live.android.erliaorio.adapter.chat;

import android.view.View;

import com.live.android.erliaorio.bean.MessageInfo;

class ReceiveImageClickListener implements View.OnClickListener {
            final ChatRecyAdapter adapter;
            final int  position;
            final MessageInfo info;

    ReceiveImageClickListener(ChatRecyAdapter adapter,int position, MessageInfo info) {
        this.adapter=adapter;
        this.position=position;
        this.info = info;
            }

            @Override
            public void onClick(View v) {
                // Nothing happens while the adapter has no callback set.
                if (adapter.listener != null) {
                    adapter.listener.onImageClick(position, info);
                }
            }
        }
