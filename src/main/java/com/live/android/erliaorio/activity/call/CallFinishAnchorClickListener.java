/*
 * Routes a click to CallFinishAnchorActivity.onViewClicked with the clicked view as the argument.
 * The base class suppresses rapid repeated clicks first.
 */
package com.live.android.erliaorio.activity.call;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CallFinishAnchorClickListener extends DebouncingOnClickListener {
  final CallFinishAnchorActivity_ViewBinding binding;

  final CallFinishAnchorActivity activity;

  CallFinishAnchorClickListener(CallFinishAnchorActivity_ViewBinding binding,
      CallFinishAnchorActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    // What the click does is decided by the activity's shared handler.
    activity.onViewClicked(view);
  }
}
