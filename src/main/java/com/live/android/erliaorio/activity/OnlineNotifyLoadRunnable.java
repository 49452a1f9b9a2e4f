/*
 * Refreshes the greet status of a loaded list on the running thread, then posts
 * OnlineNotifyUpdateRunnable, which replaces the adapter's contents with that list.
 */
package com.live.android.erliaorio.activity;

import com.live.android.erliaorio.app.GlobalMessageHandler;

import java.util.List;

class OnlineNotifyLoadRunnable implements Runnable {
    final OnlineNotifyActivity activity;
    final List list;

    OnlineNotifyLoadRunnable(OnlineNotifyActivity activity, List list) {
        this.activity = activity;
        this.list = list;
    }

    @Override
    public void run() {
        activity.refreshGreetStatus(list);
        // The update is posted only after refreshGreetStatus returns, so the adapter gets the list
        // with its status already set.
        GlobalMessageHandler.getInstance().post(new OnlineNotifyUpdateRunnable(this));
    }
}
