/*
 * Keeps the intro screen's controls in step with the ViewPager. Each newly selected page index is
 * written to the activity's currentPosition, which the swipe touch listener reads. It also decides
 * whether the enter image or the skip button is shown, then moves the page indicator to the same
 * index.
 */
package com.live.android.erliaorio.activity.unlogin;

import android.support.v4.view.ViewPager;
import android.view.View;

class IntroducePageChangeListener implements ViewPager.OnPageChangeListener {
    final IntroduceActivity activity;

    IntroducePageChangeListener(IntroduceActivity introduceActivity){
        activity = introduceActivity;
    }
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // 当页面正在滚动的时候，会来到这里
    }

    @Override
    public void onPageSelected(int position) {
        // 当一个页面被选中的时候，会来到这里
        activity.currentPosition = position;
        // Pages 0 and 1 show the skip button and hide the enter image; page 2 and beyond swap
        // them, so selecting page 2 hides passButton and shows enterImage.
        if (position >= 2){
            activity.enterImage.setVisibility(View.VISIBLE);
            activity.passButton.setVisibility(View.GONE);
        } else {
            activity.enterImage.setVisibility(View.GONE);
            activity.passButton.setVisibility(View.VISIBLE);
        }
        activity.pageControl.moveToPosition(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
