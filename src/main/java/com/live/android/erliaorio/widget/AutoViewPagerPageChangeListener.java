/*
 * Keeps the auto-scrolling pager in step with the user. Dragging pauses auto-advance through the
 * shared isContinue flag, and settling restarts the countdown. Page selection wraps the looped
 * pages and moves the page indicator. When the list has more than one entry, positions 0 and
 * size-1 act as wrap points that jump to the opposite real page.
 */
package com.live.android.erliaorio.widget;

import android.support.v4.view.ViewPager;

class AutoViewPagerPageChangeListener implements ViewPager.OnPageChangeListener {

        final AutoViewPager autoViewPager;

        AutoViewPagerPageChangeListener(AutoViewPager autoViewPager) {
            this.autoViewPager = autoViewPager;
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            switch (state) {
                case ViewPager.SCROLL_STATE_IDLE:
                    autoViewPager.isContinue = true;
                    break;
                case ViewPager.SCROLL_STATE_DRAGGING:
                    // While the user drags, the timer's onFinish sees isContinue false and does
                    // not advance.
                    autoViewPager.isContinue = false;
                    break;
                case ViewPager.SCROLL_STATE_SETTLING:
                    autoViewPager.isContinue = true;
                    // isScrolling is true while the countdown is still ticking, so restarting here
                    // gives a full interval after a swipe before the next auto-advance.
                    if (autoViewPager.isScrolling) {
                        autoViewPager.mTimer.cancel();
                        autoViewPager.mTimer.start();
                    }
                    break;
            }
        }

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {
        }

        @Override
        public void onPageSelected(int pos) {
            if (autoViewPager.list.size() > 1) {
                // Example with 5 entries: landing on 0 jumps without animation to 3, and landing
                // on 4 jumps to 1.
                if (pos < 1) {
                    pos = autoViewPager.list.size() - 2;
                    autoViewPager.setCurrentItem(pos, false);
                } else if (pos > autoViewPager.list.size() - 2) {
                    autoViewPager.setCurrentItem(1, false);
                } else {
                    // Real pages 1 to size-2 map to indicator positions 0 to size-3.
                    autoViewPager.what.getAndSet(pos);
                    autoViewPager.pageControl.moveToPosition(pos - 1);
                }
            } else {
                // With one entry there are no wrap points, so the position is used as it is.
                autoViewPager.what.getAndSet(pos);
                autoViewPager.pageControl.moveToPosition(pos);
            }
        }
    }
