/*
 * Forwards a debounced click on a view bound by FemaleMatcherActivity_ViewBinding to the
 * activity's onViewClicker.
 */
package com.live.android.erliaorio.activity.discover;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class FemaleMatcherClickSixth extends DebouncingOnClickListener {
  final FemaleMatcherActivity_ViewBinding binding;

  final FemaleMatcherActivity activity;

  FemaleMatcherClickSixth(FemaleMatcherActivity_ViewBinding binding,
      FemaleMatcherActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    // Rapid repeat clicks are filtered by the base class before this call, and the view identifies
    // the control.
    activity.onViewClicker(view);
  }
}
