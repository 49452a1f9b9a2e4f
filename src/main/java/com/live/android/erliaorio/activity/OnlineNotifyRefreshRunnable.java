/*
 * Adds a loaded list to the online-notify adapter, keeping existing rows, and resets the paginator
 * so it tracks only that list.
 */
package com.live.android.erliaorio.activity;

class OnlineNotifyRefreshRunnable implements Runnable {
    final OnlineNotifyLoadRunnableAlt wrapper;

    OnlineNotifyRefreshRunnable(OnlineNotifyLoadRunnableAlt wrapper) {
        this.wrapper = wrapper;
    }

    @Override
    public void run() {
        // Nothing is cleared first, so the rows build up, while the paginator only gets the latest
        // list after its reset.
        wrapper.activity.adapter.addAll(wrapper.list);
        wrapper.activity.adapter.notifyDataSetChanged();
        wrapper.activity.paginator.reset();
        wrapper.activity.paginator.append(wrapper.list);
    }
}
