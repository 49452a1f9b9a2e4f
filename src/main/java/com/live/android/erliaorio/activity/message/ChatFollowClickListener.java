/*
 * Hands a bound view's accepted clicks to the chat activity; the base class's onClick screens out
 * repeat taps and only then calls doClick.
 */
package com.live.android.erliaorio.activity.message;

import android.view.View;

/**
 * Debounced ButterKnife click. Repeat taps are filtered before the call reaches onViewClicked.
 */
class ChatFollowClickListener extends butterknife.internal.DebouncingOnClickListener {
    final ChatPersonalActivity_ViewBinding binding;
    final ChatPersonalActivity target;

    ChatFollowClickListener(final ChatPersonalActivity_ViewBinding binding, final ChatPersonalActivity target) {
        super();
        this.binding = binding;
        this.target = target;
    }

    @Override
    public void doClick(final View view) {
        // Called on the main thread from the base class's onClick.
        this.target.onViewClicked(view);
    }
}
