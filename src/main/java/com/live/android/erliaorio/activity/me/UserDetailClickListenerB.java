/*
 * Debounced click listener for another UserDetailActivity view. doClick hands the tapped view to
 * onViewClicked, so the activity receives it the same way as from the other listeners.
 */
package com.live.android.erliaorio.activity.me;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class UserDetailClickListenerB extends DebouncingOnClickListener {
    final UserDetailActivity_ViewBinding binding;
    final UserDetailActivity target;

    UserDetailClickListenerB(UserDetailActivity_ViewBinding binding, UserDetailActivity activity) {
        this.binding = binding;
        this.target = activity;
    }

    @Override
    public void doClick(View view) {
        this.target.onViewClicked(view);
    }
}
