/*
 * Jumps the ScrollSendGiftView's pager to its last page, at index adapter count minus one, when
 * clicked.
 */
package com.live.android.erliaorio.widget;

import android.view.View;

class LastPageClickListener implements View.OnClickListener {
  final ScrollSendGiftView scrollSendGiftView;

  LastPageClickListener(ScrollSendGiftView scrollSendGiftView) {
    this.scrollSendGiftView=scrollSendGiftView;
  }

  @Override
  public void onClick(View view) {
    // A null viewPager makes the click a no-op.
    if (scrollSendGiftView.viewPager!=null)
      scrollSendGiftView.viewPager.setCurrentItem(scrollSendGiftView.adapter.getCount() - 1);
  }
}
