package com.live.android.erliaorio.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Sends a debounced click from a view bound by GreetMessageEditActivity_ViewBinding to
 * GreetMessageEditActivity.onViewClick, which receives the clicked view to act on.
 */
class GreetMessageEditClickListener extends DebouncingOnClickListener {

    final GreetMessageEditActivity_ViewBinding binding;

    final GreetMessageEditActivity activity;

    GreetMessageEditClickListener(GreetMessageEditActivity_ViewBinding binding, GreetMessageEditActivity activity) {

        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        this.activity.onViewClick(view);
    }

}
