/*
 * Links the home pager to the fragment's tabs: scroll progress goes to pageScrolledUtils with the
 * selected tab and tab layout params, and each selection updates selectedTab and the tab state.
 */
package com.live.android.erliaorio.fragment;

import com.live.android.erliaorio.impl.OnPageChangeListenerAdapter;

class HomePageChangeListener extends OnPageChangeListenerAdapter {

    final HomeFragment fragment;

    HomePageChangeListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        super.onPageScrolled(position, positionOffset, positionOffsetPixels);
        fragment.pageScrolledUtils.onPageScrolled(fragment.selectedTab, position, positionOffset, fragment.tabLayoutParams);
    }

    @Override
    public void onPageSelected(int position) {
        super.onPageSelected(position);
        // Set before updateTabSelection runs, so any read of selectedTab there sees the new page.
        fragment.selectedTab = position;
        fragment.updateTabSelection();
    }
}
