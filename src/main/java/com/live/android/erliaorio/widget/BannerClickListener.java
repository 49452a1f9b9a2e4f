/*
 * Opens a banner's target on click by passing its jump URL to the owning ScrollImage's
 * JumpActivityUtils.
 */
package com.live.android.erliaorio.widget;

import android.view.View;

import com.live.android.erliaorio.bean.BannerInfo;
import com.live.android.erliaorio.utils.JumpActivityUtils;

class BannerClickListener implements View.OnClickListener {
  final BannerInfo bannerInfo;
  final ScrollImage scrollImage;

  BannerClickListener(ScrollImage scrollImage, BannerInfo bannerInfo) {
    this.scrollImage=scrollImage;
    this.bannerInfo=bannerInfo;
  }

  @Override
  public void onClick(View v) {
    // The helper is built on the first click and stored on ScrollImage, so later clicks reuse it.
    if (scrollImage.jumpActivityUtils == null) {
      scrollImage.jumpActivityUtils = new JumpActivityUtils(scrollImage.context);
    }
    scrollImage.jumpActivityUtils.jumpToOtherActivity(bannerInfo.getJumpUrl());
  }
}
