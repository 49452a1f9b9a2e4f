package com.live.android.erliaorio.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards each click that passes ButterKnife's debounce from its bound FakeConversationActivity
 * view to the activity's onViewClicked, passing the view that was clicked.
 */
class FakeConversationViewClickBindingG extends DebouncingOnClickListener {
    final FakeConversationActivity_ViewBinding binding;
    final FakeConversationActivity activity;

    FakeConversationViewClickBindingG(FakeConversationActivity_ViewBinding binding, FakeConversationActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onViewClicked(view);
    }
}
