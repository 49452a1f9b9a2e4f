/*
 * Third debounced listener of the same shape. ButterKnife's DebouncingOnClickListener drops repeat
 * clicks until it re-enables, then doClick forwards the view to onViewClicked.
 */
package com.live.android.erliaorio.activity.message;

import android.view.View;

class ChatPersonalViewClickListenerThird extends butterknife.internal.DebouncingOnClickListener {
  final ChatPersonalActivity_ViewBinding binding;

  final ChatPersonalActivity activity;

  ChatPersonalViewClickListenerThird(ChatPersonalActivity_ViewBinding binding,
      ChatPersonalActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View p0) {
    activity.onViewClicked(p0);
  }
}
