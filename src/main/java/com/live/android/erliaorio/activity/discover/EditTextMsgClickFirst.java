/*
 * Turns a click on a view bound by EditTextMsgActivity_ViewBinding into a call to the activity's
 * onViewClicked.
 */
package com.live.android.erliaorio.activity.discover;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class EditTextMsgClickFirst extends DebouncingOnClickListener {
  final EditTextMsgActivity_ViewBinding binding;

  final EditTextMsgActivity activity;

  EditTextMsgClickFirst(EditTextMsgActivity_ViewBinding binding,
      EditTextMsgActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    // Only clicks that the debouncing base class lets through reach here, and the view tells the
    // handler which control fired.
    activity.onViewClicked(view);
  }
}
