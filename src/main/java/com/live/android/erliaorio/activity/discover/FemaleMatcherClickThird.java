/*
 * Forwards a debounced click on a view bound by FemaleMatcherActivity_ViewBinding to the
 * activity's onViewClicker.
 */
package com.live.android.erliaorio.activity.discover;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class FemaleMatcherClickThird extends DebouncingOnClickListener {
  final FemaleMatcherActivity_ViewBinding binding;

  final FemaleMatcherActivity activity;

  FemaleMatcherClickThird(FemaleMatcherActivity_ViewBinding binding,
      FemaleMatcherActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    // This is the same handler the other FemaleMatcher click classes use, so it relies on the view
    // to tell controls apart.
    activity.onViewClicker(view);
  }
}
