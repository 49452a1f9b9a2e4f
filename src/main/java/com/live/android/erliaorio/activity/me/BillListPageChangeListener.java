/*
 * Keeps BillListActivity's two tab labels and its sliding indicator in step with the ViewPager,
 * using selectedTab and slideLayoutParams shared with the activity.
 */
package com.live.android.erliaorio.activity.me;

import android.support.v4.view.ViewPager;

class BillListPageChangeListener implements ViewPager.OnPageChangeListener {

    final BillListActivity activity;

    BillListPageChangeListener(BillListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // While a page is dragged, slideScroller is given the tab recorded in selectedTab and the
        // shared slideLayoutParams to move the indicator.
        activity.slideScroller.onPageScrolled(activity.selectedTab, position, positionOffset, activity.slideLayoutParams);
    }

    @Override
    public void onPageSelected(int position) {
        // Both labels are cleared first, so pages 0 and 1 each end with exactly one selected. Any
        // other position still records selectedTab but leaves both unselected.
        activity.gainTv.setSelected(false);
        activity.costTv.setSelected(false);
        activity.selectedTab = position;
        switch (position) {
            case 0:
                activity.onCreateExtra();
                activity.gainTv.setSelected(true);
                break;
            case 1:
                activity.onCreateExtra();
                activity.costTv.setSelected(true);
                break;
        }
        // Reapplies the layout params handed to slideScroller during scrolling, so the indicator
        // settles on the chosen tab.
        activity.slideView.setLayoutParams(activity.slideLayoutParams);
    }
}
