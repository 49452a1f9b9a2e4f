/*
 * Loads more online users while the list scrolls. At the top of the list it loads the previous
 * hour, and when item 0 is visible it fetches a page for the current clock hour.
 */
package com.live.android.erliaorio.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import java.util.Calendar;

class OnlineUserScrollListener extends RecyclerView.OnScrollListener {
    final OnlineUserActivity activity;
    final LinearLayoutManager layoutManager;

    OnlineUserScrollListener(OnlineUserActivity activity, LinearLayoutManager layoutManager) {
        super();
        this.activity = activity;
        this.layoutManager = layoutManager;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        // canScrollVertically(-1) is false at the top, and the loading flag stops a second load
        // for the same scroll until the activity clears the flag.
        if (!recyclerView.canScrollVertically(-1) && !activity.loading) {
            activity.loading = true;
            // The hour is decremented before the call, so with currentHour at 14 the call loads 13
            // and currentHour stays 13.
            activity.loadUsersForHour(activity.listType, --activity.currentHour);
        }
        // This check is separate from the one above, so at the top both loads can start on the
        // same state change.
        if (layoutManager.findFirstVisibleItemPosition() == 0) {
            activity.fetchUsersPage(activity.listType, Calendar.getInstance().get(Calendar.HOUR_OF_DAY));
        }
    }
}
