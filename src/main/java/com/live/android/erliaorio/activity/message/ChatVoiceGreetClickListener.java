/*
 * Feeds clicks from a bound view of the private chat screen into ChatPersonalActivity, once the
 * ButterKnife base class has accepted the tap.
 */
package com.live.android.erliaorio.activity.message;

import android.view.View;

/**
 * Debounced ButterKnife click. Only the first of several quick taps reaches onViewClicked.
 */
class ChatVoiceGreetClickListener extends butterknife.internal.DebouncingOnClickListener {
    final ChatPersonalActivity_ViewBinding binding;
    final ChatPersonalActivity target;

    ChatVoiceGreetClickListener(final ChatPersonalActivity_ViewBinding binding, final ChatPersonalActivity target) {
        super();
        this.binding = binding;
        this.target = target;
    }

    @Override
    public void doClick(final View view) {
        // The view is forwarded unchanged so the handler can branch on it.
        this.target.onViewClicked(view);
    }
}
