/*
 * Forwards clicks on FriendAskListActivity's bound views to its onViewClick through ButterKnife's
 * debouncing listener, which filters rapid repeated clicks.
 */
package com.live.android.erliaorio.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class FriendAskListClickListener extends DebouncingOnClickListener {
    final FriendAskListActivity_ViewBinding binding;
    final FriendAskListActivity activity;

    FriendAskListClickListener(FriendAskListActivity_ViewBinding binding, FriendAskListActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onViewClick(view);
    }
}
