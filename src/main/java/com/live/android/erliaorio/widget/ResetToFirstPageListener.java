/*
 * Click handler that returns the gift view's pager to its first page, and does nothing while that
 * pager is still null.
 */
package com.live.android.erliaorio.widget;

import android.view.View;

class ResetToFirstPageListener implements View.OnClickListener
{
  final ScrollSendGiftView giftView;

  ResetToFirstPageListener(ScrollSendGiftView paramScrollSendGiftView)
  {
    this.giftView = paramScrollSendGiftView;
  }

  public void onClick(View paramView)
  {
    if (this.giftView.viewPager != null)
      this.giftView.viewPager.setCurrentItem(0);
  }
}
