/*
 * Provides empty bodies for all three ViewPager.OnPageChangeListener callbacks, so a subclass
 * overrides only the page events it needs.
 */
package com.live.android.erliaorio.impl;

import android.support.v4.view.ViewPager;

public class OnPageChangeListenerAdapter implements ViewPager.OnPageChangeListener {
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
