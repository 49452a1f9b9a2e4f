package com.live.android.erliaorio.activity.message;

import android.view.View;

/**
 * Debounced ButterKnife click. Quick repeat taps are dropped, and the rest go to onViewClicked.
 */
class ChatPeerProfileClickListener extends butterknife.internal.DebouncingOnClickListener {
    final ChatPersonalActivity_ViewBinding binding;
    final ChatPersonalActivity target;

    ChatPeerProfileClickListener(final ChatPersonalActivity_ViewBinding binding, final ChatPersonalActivity target) {
        super();
        this.binding = binding;
        this.target = target;
    }

    @Override
    public void doClick(final View view) {
        this.target.onViewClicked(view);
    }
}
