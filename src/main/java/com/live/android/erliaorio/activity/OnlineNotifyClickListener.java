/*
 * Forwards clicks on OnlineNotifyActivity's bound views to onViewClick through ButterKnife's
 * debouncing listener, which filters rapid repeated clicks.
 */
package com.live.android.erliaorio.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class OnlineNotifyClickListener extends DebouncingOnClickListener {
    final OnlineNotifyActivity_ViewBinding binding;
    final OnlineNotifyActivity activity;

    OnlineNotifyClickListener(OnlineNotifyActivity_ViewBinding binding, OnlineNotifyActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onViewClick(view);
    }
}
