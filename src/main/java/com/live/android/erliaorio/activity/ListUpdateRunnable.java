/*
 * Passes the list captured at construction to the activity's showDailyTasks when the runnable
 * runs.
 */
package com.live.android.erliaorio.activity;

import java.util.List;

class ListUpdateRunnable implements Runnable {
    final MainActivity activity;
    final List list;
    ListUpdateRunnable(MainActivity activity, List list) {
        this.activity=activity;
        this.list = list;
    }

    @Override
    public void run() {
        activity.showDailyTasks(list);
    }
}
