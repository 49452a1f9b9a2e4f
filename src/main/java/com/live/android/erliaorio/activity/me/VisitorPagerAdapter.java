/*
 * Backs the visitor ViewPager with the activity's pageViews, using each view as its own page
 * object: instantiateItem adds and returns the view at a position, destroyItem removes it,
 * isViewFromObject compares identity, and getCount follows the list size.
 */
package com.live.android.erliaorio.activity.me;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

class VisitorPagerAdapter extends PagerAdapter {

    final VisitorActivity activity;

    VisitorPagerAdapter(VisitorActivity visitorActivity) {
        this.activity = visitorActivity;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        ViewPager pViewPager = (ViewPager) container;
        pViewPager.removeView(activity.pageViews.get(position));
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
        return activity.pageViews.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Titles come from tabTitles at the same index, so that array needs an entry for every
        // position in pageViews.
        return activity.tabTitles[position];
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ViewPager pViewPager = (ViewPager) container;
        pViewPager.addView(activity.pageViews.get(position));
        return activity.pageViews.get(position);
    }
}
