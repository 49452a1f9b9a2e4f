package com.live.android.erliaorio.utils;

import android.view.View;
import android.widget.FrameLayout;

/**
 * Moves a tab indicator under equally wide tabs while a ViewPager scrolls.
 */
public class PageScrolledUtils {
    private int tabWidth;
    private int indicatorWidth;
    private View indicatorView;

    public PageScrolledUtils(int tabWidth, int indicatorWidth, View indicatorView) {
        this.tabWidth = tabWidth;
        this.indicatorWidth = indicatorWidth;
        this.indicatorView = indicatorView;
    }

    /**
     * Centres the indicator under the point between tab position and the next one that the
     * scroll has reached. currentTab is the tab selected before the scroll; the indicator follows
     * the pager's own position.
     */
    public void onPageScrolled(int currentTab, int position, float positionOffset, FrameLayout.LayoutParams layoutParams) {
        layoutParams.leftMargin = (int) ((position + positionOffset) * tabWidth) + (tabWidth - indicatorWidth) / 2;
        indicatorView.setLayoutParams(layoutParams);
    }
}
