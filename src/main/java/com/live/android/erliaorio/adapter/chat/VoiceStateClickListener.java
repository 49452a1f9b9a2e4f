/*
 * Handles a tap on the state image of a voice message by passing the position and message captured
 * at bind time to the adapter's onStateClick callback.
 */
package com.live.android.erliaorio.adapter.chat;

import android.view.View;

import com.live.android.erliaorio.bean.MessageInfo;

class VoiceStateClickListener implements View.OnClickListener {
            final ChatRecyAdapter adapter;
            final int  position;
            final MessageInfo info;

    VoiceStateClickListener(ChatRecyAdapter adapter,int position, MessageInfo info) {
        this.adapter=adapter;
        this.position=position;
        this.info = info;
            }

            @Override
            public void onClick(View v) {
                // The listener is read from the adapter at tap time.
                adapter.listener.onStateClick(position, info);
            }
        }
