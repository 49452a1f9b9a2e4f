/*
 * Swaps the image levels of the sign-in and daily-job icons as the MaleDailyDialog pager changes
 * page; scroll events are ignored.
 */
package com.live.android.erliaorio.widget.dialog;

import android.support.v4.view.ViewPager;
import android.util.Log;

class MaleDailyDialogPageChangeListener implements ViewPager.OnPageChangeListener {
    final MaleDailyDialog dialog;


    MaleDailyDialogPageChangeListener(MaleDailyDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onPageScrollStateChanged(int i) { }
    @Override
    public void onPageScrolled(int i, float f, int i2) { }

    @Override
    public void onPageSelected(int i) {
        Log.d("fsdfsdf", ":sfsdfdsf" + i);
        // Page 1 gives sign-in level 1 and job level 2; every other page, including 0, reverses
        // them.
        if (i == 1) {
            dialog.ivSignIn.setImageLevel(1);
            dialog.ivDailyJob.setImageLevel(2);
            return;
        }
        dialog.ivSignIn.setImageLevel(2);
        dialog.ivDailyJob.setImageLevel(1);
    }
}
