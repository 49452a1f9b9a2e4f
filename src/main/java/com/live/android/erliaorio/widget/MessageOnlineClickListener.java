/*
 * Throttled click handler that clears the message list view's online count and then opens
 * OnlineNotifyActivity.
 */
package com.live.android.erliaorio.widget;

import android.content.Intent;
import android.view.View;

import com.live.android.erliaorio.activity.OnlineNotifyActivity;
import com.live.android.erliaorio.support.ThrottledClickListener;

class MessageOnlineClickListener extends ThrottledClickListener {
    final MainMessageListView messageListView;

    MessageOnlineClickListener(MainMessageListView mainMessageListView) {
        this.messageListView = mainMessageListView;
    }

    @Override
    public void onThrottledClick(View v) {
        // Clearing comes first, so it still takes effect if startActivity throws.
        messageListView.clearOnlineCount();
        messageListView.context.startActivity(new Intent(messageListView.context, OnlineNotifyActivity.class));
    }
}
