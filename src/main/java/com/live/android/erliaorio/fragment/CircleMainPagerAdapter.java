/*
 * Serves the circle fragment's prebuilt pageViews list to a ViewPager, using each page view itself
 * as the item key, and takes page titles from tabTitles.
 */
package com.live.android.erliaorio.fragment;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

class CircleMainPagerAdapter extends PagerAdapter {

    final CircleMainFragment fragment;

    CircleMainPagerAdapter(CircleMainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        ((ViewPager) container).removeView(fragment.pageViews.get(position));
    }

    @Override
    public int getCount() {
        return fragment.pageViews.size();
    }

    @Override
    public int getItemPosition(Object object) {
        return super.getItemPosition(object);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Pages beyond the end of tabTitles get an empty title; with 3 titles and 4 views,
        // position 3 returns "".
        if (position < fragment.tabTitles.length)
            return fragment.tabTitles[position];
        return "";
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ((ViewPager) container).addView(fragment.pageViews.get(position));
        return fragment.pageViews.get(position);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The identity check works because instantiateItem returns the very view it added.
        return view == object;
    }
}
