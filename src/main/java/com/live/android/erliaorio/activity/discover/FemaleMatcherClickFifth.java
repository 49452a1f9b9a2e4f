/*
 * Forwards a debounced click on a view bound by FemaleMatcherActivity_ViewBinding to the
 * activity's onViewClicker.
 */
package com.live.android.erliaorio.activity.discover;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class FemaleMatcherClickFifth extends DebouncingOnClickListener {
  final FemaleMatcherActivity_ViewBinding binding;

  final FemaleMatcherActivity activity;

  FemaleMatcherClickFifth(FemaleMatcherActivity_ViewBinding binding,
      FemaleMatcherActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    // Every FemaleMatcher click class calls this one handler, so the view is what identifies the
    // control.
    activity.onViewClicker(view);
  }
}
