/*
 * Reacts to bottom-navigation taps and returns true so the tapped item shows as selected. The home
 * tab rebuilds the main pager and posts a follow-up runnable. The message tab checks account
 * status when fromSource is set, runs the daily reset check, resizes the third icon and pushes
 * unread counts into the contact fragment. Any other tab refreshes the fans badge and posts a
 * different runnable.
 */
package com.live.android.erliaorio.activity;

import android.support.design.widget.BottomNavigationView;
import android.text.TextUtils;
import android.view.MenuItem;

import com.live.android.erliaorio.utils.SharedPreferencesUtil;
import com.live.android.yy.R;

class TabSelectListener implements BottomNavigationView.OnNavigationItemSelectedListener {
    final MainActivity activity;

    TabSelectListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.tab_home) {
            activity.mainFragment.setupViewPager();
            activity.bottomNav.post(new PendingShowRunnable(this));
        } else if (item.getItemId() == R.id.tab_message) {
            if (!TextUtils.isEmpty(activity.fromSource)) {
                activity.requestAccountStatus();
            }
            activity.checkDailyReset();
            // Icon 2 takes icon 0's layout params, so the message icon matches the home icon's
            // size.
            activity.bottomNav.getIconAt(2).setLayoutParams(activity.bottomNav.getIconAt(0).getLayoutParams());
            activity.pendingText = "";
            if (activity.contactFragment != null) {
                activity.contactFragment.updateMessageBadge(activity.unreadCount);
                activity.contactFragment.refreshUnread();
                // Both counts come from shared preferences and default to 0 when they were never
                // stored.
                activity.contactFragment.setAddFriendUnread((Integer) SharedPreferencesUtil.getData(activity, "addFriendUnread", 0));
                activity.contactFragment.setVisitUnread((Integer) SharedPreferencesUtil.getData(activity, "visitUnread", 0));
                activity.contactFragment.refreshConversation();
            }
            activity.firstUnreadMessage = null;
        } else {
            if(activity.meFragment!=null){
                activity.meFragment.updateNewFansBadge();
            }
            activity.bottomNav.post(new MainTipRunnable(this));
        }
        return true;
    }
}
