/*
 * Forwards a debounced click on the send view bound by VoiceSayHiEditActivity_ViewBinding to the
 * activity's onViewClick.
 */
package com.live.android.erliaorio.activity.discover;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class VoiceSayHiEditClickFirst extends DebouncingOnClickListener {
  final VoiceSayHiEditActivity_ViewBinding binding;

  final VoiceSayHiEditActivity activity;

  VoiceSayHiEditClickFirst(VoiceSayHiEditActivity_ViewBinding binding,
      VoiceSayHiEditActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    // The same handler also serves left_img, so the passed view is what tells the two apart.
    activity.onViewClick(view);
  }
}
