/*
 * Loads the next blacklist page once scrolling comes to rest at the bottom of the list.
 */
package com.live.android.erliaorio.activity.me;

import android.support.v7.widget.RecyclerView;

class BlackListScrollListener extends RecyclerView.OnScrollListener {

    final BlackListActivity activity;

    BlackListScrollListener(BlackListActivity blackListActivity) {
        this.activity = blackListActivity;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            // All three must hold: scrolled to the bottom, at least one entry already loaded, and
            // more pages available; with currentPage 3 this requests page 4.
            if (activity.isScrolledToBottom(activity.rv) && activity.blackList.size() > 0 && activity.hasMore) {
                activity.loadBlackList(activity.currentPage + 1);
            }
        }
    }
}
