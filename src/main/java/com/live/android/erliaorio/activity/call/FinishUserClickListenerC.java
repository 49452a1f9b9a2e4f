/*
 * Debounced click handler wired to a CallFinishUserActivity view: clicks go to the activity's
 * onViewClicked, which decides by the clicked view's id; the binding reference is kept but not
 * read.
 */
package com.live.android.erliaorio.activity.call;

import android.view.View;

class FinishUserClickListenerC extends butterknife.internal.DebouncingOnClickListener {
    final CallFinishUserActivity_ViewBinding binding;
    final CallFinishUserActivity activity;

    FinishUserClickListenerC(CallFinishUserActivity_ViewBinding viewBinding, CallFinishUserActivity act) {
        binding = viewBinding;
        activity = act;
    }

    @Override
    public void doClick(View view) {
        activity.onViewClicked(view);
    }
}
