/*
 * Click handler for a VoiceGreetAdapter row box that sends the greeting and position captured at
 * bind time to the adapter's listener, if one is set.
 */
package com.live.android.erliaorio.adapter;

import android.view.View;

import com.live.android.erliaorio.bean.VoiceGreet;

class VoiceGreetItemClickListener implements View.OnClickListener {
    final VoiceGreetAdapter adapter;
    final VoiceGreet v;
    final int position;

    VoiceGreetItemClickListener(VoiceGreetAdapter adapter, VoiceGreet v, int position) {

        this.adapter = adapter;
        this.v = v;
        this.position = position;
    }

    @Override
    public void onClick(View v1) {
        if (adapter.listener != null){
            adapter.listener.onGreetClick(v, position);
        }
    }
}
