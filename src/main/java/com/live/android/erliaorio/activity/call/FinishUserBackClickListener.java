/*
 * A debounced click listener whose only action is calling CallFinishUserActivity.onViewClicked
 * with the clicked view. What the click does is left to that method.
 */
package com.live.android.erliaorio.activity.call;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class FinishUserBackClickListener extends DebouncingOnClickListener {
  final CallFinishUserActivity_ViewBinding binding;

  final CallFinishUserActivity activity;

  FinishUserBackClickListener(CallFinishUserActivity_ViewBinding binding,
      CallFinishUserActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    // Runs only for clicks the base class lets through.
    activity.onViewClicked(view);
  }
}
