package com.live.android.erliaorio.widget.dialog;

import android.support.v4.view.ViewPager;

/**
 * Moves the guide's page indicator to the page the pager shows.
 */
class AuthGuidePageChangeListener implements ViewPager.OnPageChangeListener {
    final AuthGuideDialog dialog;

    AuthGuidePageChangeListener(AuthGuideDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // The indicator is built in showDialogComm, before any page can be selected.
        if (dialog.pageControl != null) {
            dialog.pageControl.moveToPosition(position);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
