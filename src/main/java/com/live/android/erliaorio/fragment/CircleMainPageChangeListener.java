/*
 * Keeps the circle fragment's selectedTab in step with the pager: each page selection stores its
 * index there, and scroll events go straight to the base adapter with no extra work.
 */
package com.live.android.erliaorio.fragment;

import com.live.android.erliaorio.impl.OnPageChangeListenerAdapter;

class CircleMainPageChangeListener extends OnPageChangeListenerAdapter {

    final CircleMainFragment fragment;

    CircleMainPageChangeListener(CircleMainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        super.onPageScrolled(position, positionOffset, positionOffsetPixels);
    }

    @Override
    public void onPageSelected(int position) {
        super.onPageSelected(position);
        fragment.selectedTab = position;
    }
}
