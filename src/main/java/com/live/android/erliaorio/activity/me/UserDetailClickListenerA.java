/*
 * Debounced click listener for a UserDetailActivity view. doClick passes the tapped view to the
 * activity's onViewClicked, and the creating binding is kept alongside the activity.
 */
package com.live.android.erliaorio.activity.me;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class UserDetailClickListenerA extends DebouncingOnClickListener {
    final UserDetailActivity_ViewBinding binding;
    final UserDetailActivity target;

    UserDetailClickListenerA(UserDetailActivity_ViewBinding binding, UserDetailActivity activity) {
        this.binding = binding;
        this.target = activity;
    }

    @Override
    public void doClick(View view) {
        this.target.onViewClicked(view);
    }
}
