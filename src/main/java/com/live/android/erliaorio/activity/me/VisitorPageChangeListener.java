/*
 * Tracks the visitor pager's selected page by writing its index into the activity's startTab;
 * scroll callbacks pass straight through to the base adapter.
 */
package com.live.android.erliaorio.activity.me;

import com.live.android.erliaorio.impl.OnPageChangeListenerAdapter;

class VisitorPageChangeListener extends OnPageChangeListenerAdapter {

    final VisitorActivity activity;

    VisitorPageChangeListener(VisitorActivity visitorActivity) {
        this.activity = visitorActivity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        super.onPageScrolled(position, positionOffset, positionOffsetPixels);
    }

    @Override
    public void onPageSelected(int position) {
        super.onPageSelected(position);
        // startTab ends up as the index just selected, for example 1 after switching to the second
        // tab.
        activity.startTab = position;
    }
}
