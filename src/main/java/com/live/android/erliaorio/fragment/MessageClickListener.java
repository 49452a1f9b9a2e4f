/*
 * Forwards debounced clicks from the message fragment's bound views to onViewClicked, handing over
 * the tapped view as the only argument.
 */
package com.live.android.erliaorio.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MessageClickListener extends DebouncingOnClickListener {

    final MessageFragment_ViewBinding binding;
    final MessageFragment fragment;

    MessageClickListener(MessageFragment_ViewBinding binding, MessageFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.onViewClicked(view);
    }
}
