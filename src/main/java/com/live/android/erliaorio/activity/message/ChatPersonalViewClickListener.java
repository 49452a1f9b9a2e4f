/*
 * Debounced click listener created with a ChatPersonalActivity_ViewBinding that passes the clicked
 * view to the activity's onViewClicked. The stored binding is never read.
 */
package com.live.android.erliaorio.activity.message;

import android.view.View;

class ChatPersonalViewClickListener extends butterknife.internal.DebouncingOnClickListener {
  final ChatPersonalActivity_ViewBinding binding;

  final ChatPersonalActivity activity;

  ChatPersonalViewClickListener(ChatPersonalActivity_ViewBinding binding, ChatPersonalActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View p0) {
    activity.onViewClicked(p0);
  }
}
