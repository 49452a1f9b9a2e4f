/*
 * Pages the withdraw record tabs, using the activity's tabViews list as both the pages and their
 * keys.
 */
package com.live.android.erliaorio.activity.me;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

class RecordPagerAdapter extends PagerAdapter {

    final WithdrawRecordActivity activity;

    RecordPagerAdapter(WithdrawRecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getCount() {
        return activity.tabViews.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ((ViewPager) container).addView(activity.tabViews.get(position));
        // The view itself is the page key, which is why isViewFromObject compares by identity.
        return activity.tabViews.get(position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        ((ViewPager) container).removeView(activity.tabViews.get(position));
    }

    @Override
    public int getItemPosition(Object object) {
        // The default returns POSITION_UNCHANGED, so changing tabViews and notifying the adapter
        // does not rebuild pages that are already shown.
        return super.getItemPosition(object);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // The default title is null, so the pages carry no titles.
        return super.getPageTitle(position);
    }
}
