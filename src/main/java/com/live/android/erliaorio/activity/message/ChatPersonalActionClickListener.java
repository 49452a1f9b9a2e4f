/*
 * Click listener that keeps its ChatPersonalActivity and calls onCreateExtra on it for any click,
 * whichever view was tapped.
 */
package com.live.android.erliaorio.activity.message;

import android.view.View;

class ChatPersonalActionClickListener implements View.OnClickListener {
  final ChatPersonalActivity activity;

  ChatPersonalActionClickListener(ChatPersonalActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View p0) {activity.onCreateExtra();}
}
