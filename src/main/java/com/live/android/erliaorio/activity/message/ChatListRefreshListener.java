/*
 * Answers a pull-to-refresh on the chat list by loading more history while refreshable is set;
 * LoadMessagesRunnable sets refreshable from the size of the last loaded page.
 */
package com.live.android.erliaorio.activity.message;

import com.live.android.erliaorio.widget.ChatListView;

class ChatListRefreshListener implements ChatListView.OnRefreshListener {
    private final ChatPersonalActivity activity;

    ChatListRefreshListener(ChatPersonalActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        if (activity.refreshable) {
            activity.loadHistoryMessages(1);
        } else {
            // With no more history, the indicator is closed at once so the list doesn't stay in
            // its refreshing state.
            activity.chattingLv.onRefreshComplete();
        }
    }
}
