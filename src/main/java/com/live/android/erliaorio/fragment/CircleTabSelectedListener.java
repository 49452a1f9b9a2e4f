package com.live.android.erliaorio.fragment;

import com.androidkun.xtablayout.XTabLayout;

/**
 * Tab selection drives the pager. Only onTabSelected acts; the other two are empty.
 */
class CircleTabSelectedListener implements XTabLayout.OnTabSelectedListener {

    final CircleMainFragment fragment;

    CircleTabSelectedListener(CircleMainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTabSelected(XTabLayout.Tab tab) {
        fragment.pager.setCurrentItem(tab.getPosition());
    }

    @Override
    public void onTabReselected(XTabLayout.Tab tab) {

    }

    @Override
    public void onTabUnselected(XTabLayout.Tab tab) {

    }
}
