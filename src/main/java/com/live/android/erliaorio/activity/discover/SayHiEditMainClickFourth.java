/*
 * Forwards a debounced click on a view bound by SayHiEditMainActivity_ViewBinding to the
 * activity's onViewClicked.
 */
package com.live.android.erliaorio.activity.discover;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SayHiEditMainClickFourth extends DebouncingOnClickListener {
  final SayHiEditMainActivity_ViewBinding binding;

  final SayHiEditMainActivity activity;

  SayHiEditMainClickFourth(SayHiEditMainActivity_ViewBinding binding,
      SayHiEditMainActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    // Rapid repeat clicks are filtered by the base class, and the view identifies which control
    // fired.
    activity.onViewClicked(view);
  }
}
