/*
 * Forwards a debounced click on a view bound by FemaleMatcherActivity_ViewBinding to the
 * activity's onViewClicker.
 */
package com.live.android.erliaorio.activity.discover;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class FemaleMatcherClickSecond extends DebouncingOnClickListener {
  final FemaleMatcherActivity_ViewBinding binding;

  final FemaleMatcherActivity activity;

  FemaleMatcherClickSecond(FemaleMatcherActivity_ViewBinding binding,
      FemaleMatcherActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    // Only accepted clicks arrive, and the clicked view is passed on so the shared handler can
    // identify it.
    activity.onViewClicker(view);
  }
}
