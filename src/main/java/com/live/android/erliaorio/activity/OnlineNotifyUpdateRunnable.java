/*
 * Replaces the online-notify adapter's rows with a newly loaded list and resets the paginator to
 * match that list.
 */
package com.live.android.erliaorio.activity;

class OnlineNotifyUpdateRunnable implements Runnable {
    final OnlineNotifyLoadRunnable wrapper;

    OnlineNotifyUpdateRunnable(OnlineNotifyLoadRunnable wrapper) {
        this.wrapper = wrapper;
    }

    @Override
    public void run() {
        // The old rows are removed first, so a pull-to-refresh shows only the new list and not the
        // new rows after the old ones.
        wrapper.activity.adapter.getData().clear();
        wrapper.activity.adapter.addAll(wrapper.list);
        wrapper.activity.adapter.notifyDataSetChanged();
        wrapper.activity.paginator.reset();
        wrapper.activity.paginator.append(wrapper.list);
    }
}
