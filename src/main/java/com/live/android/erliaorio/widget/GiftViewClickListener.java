/*
 * Click listener tied to a ScrollSendGiftView; its onClick leaves the clicked view and the gift
 * view untouched.
 */
package com.live.android.erliaorio.widget;

import android.view.View;

class GiftViewClickListener implements View.OnClickListener {
  final ScrollSendGiftView scrollSendGiftView;

  GiftViewClickListener(ScrollSendGiftView scrollSendGiftView) {
    this.scrollSendGiftView=scrollSendGiftView;
  }

  @Override
  public void onClick(View view) {

  }
}
