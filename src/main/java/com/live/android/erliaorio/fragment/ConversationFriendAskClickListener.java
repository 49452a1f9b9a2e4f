/*
 * Debounced click binding for the friend-request entry. It forwards the clicked view to
 * ConversationFragment.onViewClicked, which shares its handling with the fragment's other bound
 * views.
 */
package com.live.android.erliaorio.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ConversationFriendAskClickListener extends DebouncingOnClickListener {
    final ConversationFragment_ViewBinding binding;
    final ConversationFragment target;

    ConversationFriendAskClickListener(ConversationFragment_ViewBinding binding, ConversationFragment target) {
        this.binding = binding;
        this.target = target;
    }

    @Override
    public void doClick(View view) {
        this.target.onViewClicked(view);
    }
}
