/*
 * Debounced listener that ChatSystemActivity_ViewBinding attaches to left_img. Each accepted click
 * calls onViewClicked, which finishes the activity.
 */
package com.live.android.erliaorio.activity.message;

import android.view.View;

class ChatSystemViewClickListener extends butterknife.internal.DebouncingOnClickListener {
  final ChatSystemActivity_ViewBinding binding;

  final ChatSystemActivity activity;

  ChatSystemViewClickListener(ChatSystemActivity_ViewBinding binding, ChatSystemActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View p0) {
    activity.onViewClicked();
  }
}
