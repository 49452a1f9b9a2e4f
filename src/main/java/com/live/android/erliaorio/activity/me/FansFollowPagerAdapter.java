/*
 * Serves FansFollowActivity's prebuilt fansFollowListViews to a ViewPager. Each page is the view
 * at that index: it is added to the container when instantiated, removed when destroyed, and
 * returned as the page's own key.
 */
package com.live.android.erliaorio.activity.me;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

class FansFollowPagerAdapter extends PagerAdapter {

    final FansFollowActivity activity;

    FansFollowPagerAdapter(FansFollowActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getCount() {
        return activity.fansFollowListViews.size();
    }

    @Override
    public boolean isViewFromObject(View arg0, Object arg1) {
        // An identity check is enough because instantiateItem returns the very view it adds.
        return arg0 == arg1;
    }

    @Override
    public int getItemPosition(Object object) {
        // The base class returns POSITION_UNCHANGED, so pages already created keep their places
        // when the adapter is notified of a change.
        return super.getItemPosition(object);
    }

    @Override
    public void destroyItem(ViewGroup container, int position,
                            Object object) {
        ((ViewPager) container).removeView(activity.fansFollowListViews.get(position));
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ((ViewPager) container).addView(activity.fansFollowListViews.get(position));
        return activity.fansFollowListViews.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return super.getPageTitle(position);
    }
}
