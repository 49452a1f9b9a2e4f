/*
 * Sends clicks from FakeConversationActivity's bound views on to onViewClicked, using
 * ButterKnife's debouncing listener to filter rapid repeated clicks.
 */
package com.live.android.erliaorio.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class FakeConversationViewClickListener extends DebouncingOnClickListener {
    final FakeConversationActivity_ViewBinding binding;
    final FakeConversationActivity activity;

    FakeConversationViewClickListener(FakeConversationActivity_ViewBinding binding, FakeConversationActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onViewClicked(view);
    }
}
