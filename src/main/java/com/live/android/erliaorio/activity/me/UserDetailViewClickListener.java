/*
 * A ButterKnife debounced click listener for the user-detail screen; each accepted click is
 * passed, with its view, to UserDetailActivity.onViewClicked.
 */
package com.live.android.erliaorio.activity.me;

import android.view.View;

class UserDetailViewClickListener extends butterknife.internal.DebouncingOnClickListener {
  final UserDetailActivity_ViewBinding binding;

  final UserDetailActivity activity;

  UserDetailViewClickListener(UserDetailActivity_ViewBinding binding, UserDetailActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onViewClicked(view);
  }
}
