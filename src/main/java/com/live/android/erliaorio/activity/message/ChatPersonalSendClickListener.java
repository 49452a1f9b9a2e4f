/*
 * Click listener that asks its ChatPersonalActivity to show the anchor notice dialog, whichever
 * view was clicked.
 */
package com.live.android.erliaorio.activity.message;

import android.view.View;

class ChatPersonalSendClickListener implements View.OnClickListener {
  final ChatPersonalActivity activity;

  ChatPersonalSendClickListener(ChatPersonalActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View p0) {activity.showAnchorNoticeDialog();}
}
