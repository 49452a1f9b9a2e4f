/*
 * A second debounced listener for CallFinishAnchorActivity that also ends in onViewClicked. The
 * view passed in is what tells the clicks apart.
 */
package com.live.android.erliaorio.activity.call;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CallFinishAnchorOtherClickListener extends DebouncingOnClickListener {
  final CallFinishAnchorActivity_ViewBinding binding;

  final CallFinishAnchorActivity activity;

  CallFinishAnchorOtherClickListener(CallFinishAnchorActivity_ViewBinding binding,
      CallFinishAnchorActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    // Forwards the view without inspecting it.
    activity.onViewClicked(view);
  }
}
