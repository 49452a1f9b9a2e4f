/*
 * A debounced click listener for the user-detail binding that forwards each accepted click to
 * UserDetailActivity.onViewClicked, passing along the clicked view.
 */
package com.live.android.erliaorio.activity.me;

import android.view.View;

class UserDetailViewClickAction extends butterknife.internal.DebouncingOnClickListener {
  final UserDetailActivity_ViewBinding binding;

  final UserDetailActivity activity;

  UserDetailViewClickAction(UserDetailActivity_ViewBinding binding, UserDetailActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onViewClicked(view);
  }
}
