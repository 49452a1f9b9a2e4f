/*
 * Forwards a clicked view to FakeConversationActivity.onViewClicked. Its ButterKnife
 * DebouncingOnClickListener base drops rapid repeat clicks before doClick runs.
 */
package com.live.android.erliaorio.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class FakeConversationFirstClickListener extends DebouncingOnClickListener {
    final FakeConversationActivity_ViewBinding binding;
    final FakeConversationActivity activity;

    FakeConversationFirstClickListener(FakeConversationActivity_ViewBinding fakeConversationActivity_ViewBinding, FakeConversationActivity fakeConversationActivity) {
        binding = fakeConversationActivity_ViewBinding;
        activity = fakeConversationActivity;
    }

    @Override
    public void doClick(View view) {
        // The clicked view is passed as is, so onViewClicked can tell views apart by id.
        activity.onViewClicked(view);
    }
}
