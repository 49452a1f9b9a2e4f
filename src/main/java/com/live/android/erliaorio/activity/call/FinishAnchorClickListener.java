/*
 * Debounced click handler for CallFinishAnchorActivity's bound views: each click goes to the
 * activity's onViewClicked, which chooses the action by view id; the binding field is kept but not
 * read.
 */
package com.live.android.erliaorio.activity.call;

import android.view.View;

class FinishAnchorClickListener extends butterknife.internal.DebouncingOnClickListener {
    final CallFinishAnchorActivity_ViewBinding binding;
    final CallFinishAnchorActivity activity;

    FinishAnchorClickListener(CallFinishAnchorActivity_ViewBinding viewBinding, CallFinishAnchorActivity act) {
        binding = viewBinding;
        activity = act;
    }

    @Override
    public void doClick(View view) {
        activity.onViewClicked(view);
    }
}
