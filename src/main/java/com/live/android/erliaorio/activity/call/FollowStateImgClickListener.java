/*
 * Debounced click handler for the follow-state image: clicks are routed to
 * CallMainActivity.onViewClicked, which decides by view id; the binding reference is held but
 * never read.
 */
package com.live.android.erliaorio.activity.call;

import android.view.View;

class FollowStateImgClickListener extends butterknife.internal.DebouncingOnClickListener {
    final CallMainActivity_ViewBinding binding;
    final CallMainActivity activity;

    FollowStateImgClickListener(CallMainActivity_ViewBinding viewBinding, CallMainActivity act) {
        binding = viewBinding;
        activity = act;
    }

    @Override
    public void doClick(View view) {
        activity.onViewClicked(view);
    }
}
