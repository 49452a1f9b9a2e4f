package com.live.android.erliaorio.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced click forwarder for a FakeConversationActivity view; doClick runs only for taps the
 * ButterKnife base class lets through and passes the view to onViewClicked.
 */
class FakeConversationViewClickBindingB extends DebouncingOnClickListener {
    final FakeConversationActivity_ViewBinding binding;
    final FakeConversationActivity activity;

    FakeConversationViewClickBindingB(FakeConversationActivity_ViewBinding binding, FakeConversationActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onViewClicked(view);
    }
}
