/*
 * Forwards a debounced click on a view bound by SayHiEditMainActivity_ViewBinding to the
 * activity's onViewClicked.
 */
package com.live.android.erliaorio.activity.discover;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SayHiEditMainClickSecond extends DebouncingOnClickListener {
  final SayHiEditMainActivity_ViewBinding binding;

  final SayHiEditMainActivity activity;

  SayHiEditMainClickSecond(SayHiEditMainActivity_ViewBinding binding,
      SayHiEditMainActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    // Only accepted clicks arrive here, and the view lets the one handler serve several controls.
    activity.onViewClicked(view);
  }
}
