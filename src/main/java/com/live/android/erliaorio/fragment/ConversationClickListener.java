/*
 * Forwards each click from the conversation fragment's bound views to onViewClicked, passing the
 * tapped view as the only argument; ButterKnife's debouncing base filters rapid repeats first.
 */
package com.live.android.erliaorio.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ConversationClickListener extends DebouncingOnClickListener {

    final ConversationFragment_ViewBinding binding;
    final ConversationFragment fragment;

    ConversationClickListener(ConversationFragment_ViewBinding binding, ConversationFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.onViewClicked(view);
    }
}
