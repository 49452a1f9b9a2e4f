/*
 * A debounced click listener that hands the clicked view to
 * CallFinishAnchorActivity.onViewClicked. The click's effect is decided there, not in this class.
 */
package com.live.android.erliaorio.activity.call;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CallFinishAnchorActionClickListener extends DebouncingOnClickListener {
  final CallFinishAnchorActivity_ViewBinding binding;

  final CallFinishAnchorActivity activity;

  CallFinishAnchorActionClickListener(CallFinishAnchorActivity_ViewBinding binding,
      CallFinishAnchorActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    // The base class calls this only for clicks it does not filter as rapid repeats.
    activity.onViewClicked(view);
  }
}
