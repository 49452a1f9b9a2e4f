/*
 * Forwards a debounced click on a view bound by SayHiEditMainActivity_ViewBinding to the
 * activity's onViewClicked.
 */
package com.live.android.erliaorio.activity.discover;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SayHiEditMainClickThird extends DebouncingOnClickListener {
  final SayHiEditMainActivity_ViewBinding binding;

  final SayHiEditMainActivity activity;

  SayHiEditMainClickThird(SayHiEditMainActivity_ViewBinding binding,
      SayHiEditMainActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    // The view is passed through unchanged so the shared handler can tell which control was
    // pressed.
    activity.onViewClicked(view);
  }
}
