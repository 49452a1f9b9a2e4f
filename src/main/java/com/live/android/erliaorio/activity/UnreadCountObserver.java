/*
 * Copies each unread total reported by the IM kit into MainActivity.unreadCount, then calls
 * refreshUi.
 */
package com.live.android.erliaorio.activity;

import io.rong.imkit.manager.IUnReadMessageObserver;

class UnreadCountObserver implements IUnReadMessageObserver {
    final MainActivity activity;

    UnreadCountObserver(MainActivity activity) {
      this.activity = activity;
    }

    @Override
    public void onCountChanged(int i) {
        // The field is set before refreshUi is called, so the call runs after the new count is
        // stored.
        activity.unreadCount = i;
        activity.refreshUi();
    }
}
