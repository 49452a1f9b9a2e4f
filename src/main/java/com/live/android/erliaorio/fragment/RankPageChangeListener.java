package com.live.android.erliaorio.fragment;

import android.support.v4.view.ViewPager;

/**
 * Keeps the rank tabs in step with the pager: a swipe to another page selects its tab.
 */
class RankPageChangeListener implements ViewPager.OnPageChangeListener {
    final RankMainFragment fragment;

    RankPageChangeListener(RankMainFragment rankMainFragment) {
        this.fragment = rankMainFragment;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        this.fragment.tabLayout.setCurrentTab(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
