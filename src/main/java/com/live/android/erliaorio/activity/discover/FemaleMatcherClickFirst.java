/*
 * Forwards a debounced click on a view bound by FemaleMatcherActivity_ViewBinding to the
 * activity's onViewClicker.
 */
package com.live.android.erliaorio.activity.discover;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class FemaleMatcherClickFirst extends DebouncingOnClickListener {
  final FemaleMatcherActivity_ViewBinding binding;

  final FemaleMatcherActivity activity;

  FemaleMatcherClickFirst(FemaleMatcherActivity_ViewBinding binding,
      FemaleMatcherActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    // Only clicks that the debouncing base class accepts get here; the clicked view goes through
    // unchanged.
    activity.onViewClicker(view);
  }
}
