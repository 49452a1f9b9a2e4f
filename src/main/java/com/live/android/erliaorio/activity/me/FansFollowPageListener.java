/*
 * Reacts to paging in FansFollowActivity. While scrolling, it moves the tab indicator through
 * pageScrollUtils from currentIndex. On each selected page it records currentIndex and asks that
 * page's list view to load page 1.
 */
package com.live.android.erliaorio.activity.me;

import com.live.android.erliaorio.db.UserInfoSharedPreference;
import com.live.android.erliaorio.impl.OnPageChangeListenerAdapter;
import com.live.android.erliaorio.widget.FansFollowListView;

class FansFollowPageListener extends OnPageChangeListenerAdapter {

    final FansFollowActivity activity;

    FansFollowPageListener(FansFollowActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset,
                               int positionOffsetPixels) {
        super.onPageScrolled(position, positionOffset, positionOffsetPixels);
        activity.pageScrollUtils.onPageScrolled(activity.currentIndex, position, positionOffset, activity.tabViewLayoutParams);
    }

    @Override
    public void onPageSelected(int position) {
        super.onPageSelected(position);
        activity.currentIndex = position;
        activity.onCreateExtra();
        // Showing page 1 stores 0 under new_fan_num and empties addFansTv.
        if (activity.currentIndex == 1) {
            UserInfoSharedPreference.saveUserInfoInt(activity.context, "new_fan_num", 0);
            activity.addFansTv.setText("");
        }
        // currentIndex is updated before this lookup, so the view of the newly selected page
        // reloads. Every entry must be a FansFollowListView, or the cast fails.
        FansFollowListView listView = (FansFollowListView) activity
                .fansFollowListViews.get(activity.currentIndex);
        listView.getData(1);
    }
}
