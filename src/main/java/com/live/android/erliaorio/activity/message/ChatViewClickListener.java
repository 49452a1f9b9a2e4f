/*
 * Debounced click listener for ChatPersonalActivity's bound views. Each click that
 * DebouncingOnClickListener lets through goes to the activity's onViewClicked, along with the
 * clicked view.
 */
package com.live.android.erliaorio.activity.message;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ChatViewClickListener extends DebouncingOnClickListener {

    final ChatPersonalActivity_ViewBinding binding;
    final ChatPersonalActivity activity;

    ChatViewClickListener(ChatPersonalActivity_ViewBinding binding, ChatPersonalActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onViewClicked(view);
    }
}
