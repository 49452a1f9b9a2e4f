/*
 * When run, registers a ChatVisibilityUpdater, built from this runnable, as the listener on the
 * shared UserSessionState instance.
 */
package com.live.android.erliaorio.activity;

import com.live.android.erliaorio.support.UserSessionState;

class RefreshRunnable implements Runnable {

    final MainActivity activity;

    RefreshRunnable(MainActivity mainactivity) {
        activity = mainactivity;
    }

    @Override
    public void run() {
        UserSessionState.getInstance().setListener(new ChatVisibilityUpdater(this));
    }
}
