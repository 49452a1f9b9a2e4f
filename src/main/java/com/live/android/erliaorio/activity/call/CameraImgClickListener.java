/*
 * Sends clicks on the view bound to R.id.camera_img to CallMainActivity.onViewClicked, after the
 * base class discards rapid repeat clicks.
 */
package com.live.android.erliaorio.activity.call;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CameraImgClickListener extends DebouncingOnClickListener {
  final CallMainActivity_ViewBinding binding;

  final CallMainActivity activity;

  CameraImgClickListener(CallMainActivity_ViewBinding binding, CallMainActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    // The clicked view is passed through as is.
    activity.onViewClicked(view);
  }
}
