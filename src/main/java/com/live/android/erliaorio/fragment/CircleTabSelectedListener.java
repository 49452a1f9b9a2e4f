package com.live.android.erliaorio.fragment;

import com.androidkun.xtablayout.XTabLayout;

/**
 * Tab selection drives the pager. Only onTabSelected acts, and for__4 and if__4 are empty.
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
    public void for__4(XTabLayout.Tab tab) {

    }

    @Override
    public void if__4(XTabLayout.Tab tab) {

    }
}
