package com.live.android.erliaorio.activity;

import com.live.android.erliaorio.app.ErliaoApplication;

/**
 * Shows a message by passing it to the application's showToast.
 */
class FriendAskToastRunnable implements Runnable {
    final FriendAskListActivity activity;
    final String message;

    FriendAskToastRunnable(FriendAskListActivity activity, String message) {
        this.activity = activity;
        this.message = message;
    }

    @Override
    public void run() {
        ErliaoApplication.getInstance().showToast(message);
    }
}
