package com.live.android.erliaorio.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Relays a debounced click from a view bound by GreetMessageSelectActivity_ViewBinding to
 * GreetMessageSelectActivity.onViewClick, passing the clicked view along unchanged.
 */
class GreetMessageSelectClickListener extends DebouncingOnClickListener {

    final GreetMessageSelectActivity_ViewBinding binding;

    final GreetMessageSelectActivity activity;

    GreetMessageSelectClickListener(GreetMessageSelectActivity_ViewBinding binding, GreetMessageSelectActivity activity) {

        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        this.activity.onViewClick(view);
    }

}
