/*
 * Throttled click handler that opens a private Rong IM chat through IMUtil with the circle's
 * author, keyed by the uid as a string and titled with the circle's name.
 */
package com.live.android.erliaorio.adapter;

import android.view.View;

import com.live.android.erliaorio.bean.Circle;
import com.live.android.erliaorio.im.IMUtil;
import com.live.android.erliaorio.support.ThrottledClickListener;

import io.rong.imlib.model.Conversation;

class CircleChatClickListener extends ThrottledClickListener {
    final CircleListAdapter adapter;
    final Circle circle;

    CircleChatClickListener(CircleListAdapter adapter, Circle circle) {
        this.adapter = adapter;
        this.circle = circle;
    }

    @Override
    public void onThrottledClick(View view) {
        // Taps are ignored while the adapter shows its delete controls, so selecting items does
        // not open a chat.
        if (adapter.showDelete) return;
        IMUtil.startConversation(adapter.activity, Conversation.ConversationType.PRIVATE,
                String.valueOf(circle.uid), circle.name, null);
    }
}
