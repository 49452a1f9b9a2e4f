/*
 * Refreshes the greet status of a loaded list on the running thread, then posts
 * OnlineNotifyRefreshRunnable, which adds that list after the adapter's current rows.
 */
package com.live.android.erliaorio.activity;

import com.live.android.erliaorio.app.GlobalMessageHandler;

import java.util.List;

class OnlineNotifyLoadRunnableAlt implements Runnable {
    final OnlineNotifyActivity activity;
    final List list;

    OnlineNotifyLoadRunnableAlt(OnlineNotifyActivity activity, List list) {
        this.activity = activity;
        this.list = list;
    }

    @Override
    public void run() {
        activity.refreshGreetStatus(list);
        // The follow-up adds rows after the existing ones and does not clear them, unlike the
        // other load runnable.
        GlobalMessageHandler.getInstance().post(new OnlineNotifyRefreshRunnable(this));
    }
}
