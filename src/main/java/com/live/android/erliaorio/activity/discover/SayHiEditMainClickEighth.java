/*
 * Forwards a debounced click on a view bound by SayHiEditMainActivity_ViewBinding to the
 * activity's onViewClicked.
 */
package com.live.android.erliaorio.activity.discover;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SayHiEditMainClickEighth extends DebouncingOnClickListener {
  final SayHiEditMainActivity_ViewBinding binding;

  final SayHiEditMainActivity activity;

  SayHiEditMainClickEighth(SayHiEditMainActivity_ViewBinding binding,
      SayHiEditMainActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    // All SayHiEditMain click classes call this handler, so the view is what identifies the
    // control.
    activity.onViewClicked(view);
  }
}
