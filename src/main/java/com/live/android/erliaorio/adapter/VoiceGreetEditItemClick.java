/*
 * Forwards a throttled tap on a voice greeting's play control to the adapter's listener. It passes
 * the greeting and the row the holder occupies at tap time, read through getAdapterPosition rather
 * than stored. Without a listener the tap does nothing.
 */
package com.live.android.erliaorio.adapter;

import android.view.View;

import com.live.android.erliaorio.bean.VoiceGreet;
import com.live.android.erliaorio.support.ThrottledClickListener;

class VoiceGreetEditItemClick extends ThrottledClickListener {
    final VoiceGreetEditAdapter adapter;
    final VoiceGreet greet;
    final VoiceGreetEditAdapter.VoiceGreetEditViewHolder holder;

    VoiceGreetEditItemClick(VoiceGreetEditAdapter adapter, VoiceGreet greet,
                            VoiceGreetEditAdapter.VoiceGreetEditViewHolder holder) {
        this.adapter = adapter;
        this.greet = greet;
        this.holder = holder;
    }

    @Override
    public void onThrottledClick(View v) {
        if (adapter.listener != null) {
            adapter.listener.onPlayClick(greet, holder.getAdapterPosition());
        }
    }
}
