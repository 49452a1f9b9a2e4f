/*
 * Debounced click listener that forwards every accepted click to UserDetailActivity.onViewClicked,
 * so DebouncingOnClickListener drops rapid repeat taps before they reach the activity.
 */
package com.live.android.erliaorio.activity.me;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class UserDetailClickListener extends DebouncingOnClickListener {
    final UserDetailActivity_ViewBinding binding;
    final UserDetailActivity activity;

    UserDetailClickListener(UserDetailActivity_ViewBinding binding, UserDetailActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        this.activity.onViewClicked(view);
    }
}
