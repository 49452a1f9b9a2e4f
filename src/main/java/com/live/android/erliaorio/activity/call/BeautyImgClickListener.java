/*
 * Forwards clicks on the view bound to R.id.beauty_img to CallMainActivity.onViewClicked, once the
 * debouncing base class has dropped rapid repeated clicks.
 */
package com.live.android.erliaorio.activity.call;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BeautyImgClickListener extends DebouncingOnClickListener {
  final CallMainActivity_ViewBinding binding;

  final CallMainActivity activity;

  BeautyImgClickListener(CallMainActivity_ViewBinding binding, CallMainActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    // Passes the clicked view unchanged.
    activity.onViewClicked(view);
  }
}
