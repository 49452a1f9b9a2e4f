/*
 * Countdown behind ScrollImage's auto-advance: ticks mark it as scrolling, and on finish, if
 * isContinue is set, it steps the shared what counter, selects that page, then restarts
 * ScrollImage's mTimer.
 */
package com.live.android.erliaorio.widget;

import android.os.CountDownTimer;

class AutoScrollTimer extends CountDownTimer {
  final ScrollImage scrollImage;

  AutoScrollTimer(ScrollImage scrollImage, long millisInFuture, long countDownInterval) {
    super(millisInFuture, countDownInterval);
    this.scrollImage=scrollImage;
  }

  @Override
  public void onFinish() {
    scrollImage.isScrolling = false;
    if (scrollImage.isContinue) {
      scrollImage.what.incrementAndGet();
      // Wraps to the start: with size 3, what going from 2 to 3 is reduced by 3 to page 0.
      if (scrollImage.what.get() > scrollImage.size - 1) {
        scrollImage.what.getAndAdd(-(scrollImage.size));
      }
      scrollImage.viewPager.setCurrentItem(scrollImage.what.get());
    }
    scrollImage.mTimer.start();
  }

  @Override
  public void onTick(long madSecFuture) {
    scrollImage.isScrolling = true;
  }
}
