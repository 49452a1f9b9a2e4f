/*
 * Click listener that dismisses the activity's rechargeDialog on any click, so that field must be
 * set before a click can arrive.
 */
package com.live.android.erliaorio.activity.message;

import android.view.View;

class ChatPersonalDismissClickListener implements View.OnClickListener {
  final ChatPersonalActivity activity;

  ChatPersonalDismissClickListener(ChatPersonalActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View p0) {activity.rechargeDialog.dismiss();}
}
