package com.live.android.erliaorio.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * ButterKnife click handler for a FakeConversationActivity view; after the base class's repeat-tap
 * filter, doClick passes the tapped view to the activity's shared onViewClicked method.
 */
class FakeConversationViewClickBindingH extends DebouncingOnClickListener {
    final FakeConversationActivity_ViewBinding binding;
    final FakeConversationActivity activity;

    FakeConversationViewClickBindingH(FakeConversationActivity_ViewBinding binding, FakeConversationActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onViewClicked(view);
    }
}
