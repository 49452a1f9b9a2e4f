/*
 * Serves the tab fragment's prebuilt page views to a ViewPager. Pages come from the fragment's
 * pageViews list and titles from its getTabTitles array.
 */
package com.live.android.erliaorio.fragment;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

class TabPagerAdapter extends PagerAdapter {
    final TabFragment fragment;

    TabPagerAdapter(TabFragment tabFragment) {
        this.fragment = tabFragment;
    }

    @Override
    public int getCount() {
        return this.fragment.pageViews.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Each page key is the view itself, so an identity comparison is enough.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ((ViewPager)container).addView(this.fragment.pageViews.get(position));
        // The view just added to the pager is returned as its page key, which isViewFromObject
        // then matches.
        return this.fragment.pageViews.get(position);
    }

    @Override
    public int getItemPosition(Object object) {
        return super.getItemPosition(object);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        ((ViewPager)container).removeView(this.fragment.pageViews.get(position));
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Positions beyond the titles array get an empty title. For example, with 3 views and 2
        // titles, the third page is untitled.
        if(position >= this.fragment.getTabTitles().length) {
            return "";
        }

        return this.fragment.getTabTitles()[position];
    }
}
