package com.live.android.erliaorio.activity.call;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards voice_img clicks to onViewClicked. The library's debounce flag is shared by all such
 * listeners, so a second tap on any bound view is dropped until the re-enable post runs.
 */
class VoiceImgClickListener extends DebouncingOnClickListener {
  final CallMainActivity_ViewBinding binding;

  final CallMainActivity activity;

  VoiceImgClickListener(CallMainActivity_ViewBinding binding, CallMainActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onViewClicked(view);
  }
}
