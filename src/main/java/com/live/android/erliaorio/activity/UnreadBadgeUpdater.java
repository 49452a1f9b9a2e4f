package com.live.android.erliaorio.activity;

import com.live.android.erliaorio.badge.BadgeManager;

/**
 * Run on the UI thread after unreadCount changes: the contacts tab's message title and the
 * launcher icon's badge show the new count.
 */
class UnreadBadgeUpdater implements Runnable {
    final MainActivity activity;

    UnreadBadgeUpdater(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // The contacts fragment is built in onBaseReady; before that there is nothing to update.
        if (activity.contactFragment != null) {
            activity.contactFragment.updateMessageBadge(activity.unreadCount);
        }
        BadgeManager.updateBadge(activity.unreadCount);
    }
}
