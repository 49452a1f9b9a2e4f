package com.live.android.erliaorio.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * ButterKnife binding that sends each debounced click on its view to
 * FakeConversationActivity.onViewClicked together with that view, so every bound view shares one
 * handler method.
 */
class FakeConversationViewClickBindingD extends DebouncingOnClickListener {
    final FakeConversationActivity_ViewBinding binding;
    final FakeConversationActivity activity;

    FakeConversationViewClickBindingD(FakeConversationActivity_ViewBinding binding, FakeConversationActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onViewClicked(view);
    }
}
