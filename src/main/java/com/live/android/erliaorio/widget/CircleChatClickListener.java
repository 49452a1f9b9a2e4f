/*
 * Throttled click handler that opens a private IM conversation for the Circle's uid, passing
 * circle.name along. The context comes from the list view that owns the adapter.
 */
package com.live.android.erliaorio.widget;

import android.view.View;

import com.live.android.erliaorio.bean.Circle;
import com.live.android.erliaorio.im.IMUtil;
import com.live.android.erliaorio.support.ThrottledClickListener;

import io.rong.imlib.model.Conversation;

class CircleChatClickListener extends ThrottledClickListener {
    final CircleListView.CircleAdapter adapter;
    final Circle circle;

    CircleChatClickListener(CircleListView.CircleAdapter circleAdapter, Circle circle) {
        this.adapter = circleAdapter;
        this.circle = circle;
    }

    @Override
    public void onThrottledClick(View v) {
        // uid is converted with String.valueOf because the conversation target id is passed as a
        // string.
        IMUtil.startConversation(adapter.circleListView.context, Conversation.ConversationType.PRIVATE, String.valueOf(circle.uid), circle.name, null);
    }
}
