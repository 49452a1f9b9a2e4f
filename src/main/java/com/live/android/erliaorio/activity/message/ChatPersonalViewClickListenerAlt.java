/*
 * Behaves the same as ChatPersonalViewClickListener: each debounced click hands the clicked view
 * to the activity's onViewClicked, and the binding is only stored.
 */
package com.live.android.erliaorio.activity.message;

import android.view.View;

class ChatPersonalViewClickListenerAlt extends butterknife.internal.DebouncingOnClickListener {
  final ChatPersonalActivity_ViewBinding binding;

  final ChatPersonalActivity activity;

  ChatPersonalViewClickListenerAlt(ChatPersonalActivity_ViewBinding binding, ChatPersonalActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View p0) {
    activity.onViewClicked(p0);
  }
}
