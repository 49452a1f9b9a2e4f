/*
 * Forwards a debounced click on a view bound by SayHiEditMainActivity_ViewBinding to the
 * activity's onViewClicked.
 */
package com.live.android.erliaorio.activity.discover;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SayHiEditMainClickFifth extends DebouncingOnClickListener {
  final SayHiEditMainActivity_ViewBinding binding;

  final SayHiEditMainActivity activity;

  SayHiEditMainClickFifth(SayHiEditMainActivity_ViewBinding binding,
      SayHiEditMainActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    // Only clicks that the debouncing base class accepts get here, with the clicked view passed on
    // unchanged.
    activity.onViewClicked(view);
  }
}
