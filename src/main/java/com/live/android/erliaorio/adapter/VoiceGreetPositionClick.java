/*
 * Forwards a throttled tap on a voice greeting row to the adapter's listener as an item click. It
 * passes the greeting and the position fixed when this listener was built, and is ignored without
 * a listener.
 */
package com.live.android.erliaorio.adapter;

import android.view.View;

import com.live.android.erliaorio.bean.VoiceGreet;
import com.live.android.erliaorio.support.ThrottledClickListener;

class VoiceGreetPositionClick extends ThrottledClickListener {
    final VoiceGreetEditAdapter adapter;
    final VoiceGreet greet;
    final int position;

    VoiceGreetPositionClick(VoiceGreetEditAdapter adapter, VoiceGreet greet, int position) {
        this.adapter = adapter;
        this.greet = greet;
        this.position = position;
    }

    @Override
    public void onThrottledClick(View v) {
        if (adapter.listener != null) {
            adapter.listener.onItemClick(greet, position);
        }
    }
}
