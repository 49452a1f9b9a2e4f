/*
 * Feeds a ViewPager from the activity's billViews list, using each view as its own page object:
 * instantiateItem adds the view at a position to the pager and returns it, destroyItem removes it
 * again, isViewFromObject matches by identity, and getCount follows the list size.
 */
package com.live.android.erliaorio.activity.me;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

class BillListPagerAdapter extends PagerAdapter {

    final BillListActivity activity;

    BillListPagerAdapter(BillListActivity billListActivity) {
        this.activity = billListActivity;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The position indexes billViews directly, so it must be below the list's current size,
        // which is the size getCount reports to the pager.
        ViewPager pViewPager = (ViewPager) container;
        pViewPager.removeView(activity.billViews.get(position));
    }

    @Override
    public int getItemPosition(Object object) {
        return super.getItemPosition(object);
    }

    @Override
    public boolean isViewFromObject(View arg0, Object arg1) {
        return arg0 == arg1;
    }

    @Override
    public int getCount() {
        return activity.billViews.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return super.getPageTitle(position);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ViewPager pViewPager = (ViewPager) container;
        pViewPager.addView(activity.billViews.get(position));
        return activity.billViews.get(position);
    }
}
