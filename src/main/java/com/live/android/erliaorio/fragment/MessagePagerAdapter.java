/*
 * Serves the message fragment's pages list to a ViewPager, each page view doubling as its key,
 * checked by identity in isViewFromObject.
 */
package com.live.android.erliaorio.fragment;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

class MessagePagerAdapter extends PagerAdapter {

    final MessageFragment fragment;

    MessagePagerAdapter(MessageFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Removal goes by position in pages rather than the passed object, so pages must keep its
     * order while the pager shows them.
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        ((ViewPager) container).removeView(fragment.pages.get(position));
    }

    @Override
    public int getCount() {
        return fragment.pages.size();
    }

    @Override
    public int getItemPosition(Object object) {
        // The default keeps pages in place, so later changes to pages are not picked up for views
        // already created.
        return super.getItemPosition(object);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return super.getPageTitle(position);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ((ViewPager) container).addView(fragment.pages.get(position));
        return fragment.pages.get(position);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
