/*
 * Drives auto-advance. Each tick marks a countdown in progress. On finish, when not paused, it
 * advances the pager's shared page counter, wrapping past size-1, and then restarts itself so the
 * cycle repeats.
 */
package com.live.android.erliaorio.widget;

import android.os.CountDownTimer;

class AutoViewPagerTimer extends CountDownTimer {

    final AutoViewPager autoViewPager;

    AutoViewPagerTimer(AutoViewPager autoViewPager, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.autoViewPager = autoViewPager;
    }

    @Override
    public void onFinish() {
        autoViewPager.isScrolling = false;
        if (autoViewPager.isContinue) {
            autoViewPager.what.incrementAndGet();
            // Example: with size 5 and what at 4, incrementing gives 5, which wraps to 0.
            if (autoViewPager.what.get() > autoViewPager.size - 1) {
                autoViewPager.what.getAndAdd(-autoViewPager.size);
            }
            autoViewPager.setCurrentItem(autoViewPager.what.get());
        }
        // The timer restarts even when paused, so auto-advance resumes once dragging ends.
        autoViewPager.mTimer.start();
    }

    @Override
    public void onTick(long millisUntilFinished) {
        autoViewPager.isScrolling = true;
    }
}
