/*
 * Forwards clicks on GreetMessageActivity's bound views to onViewClick, using ButterKnife's
 * debouncing listener so that rapid repeat clicks are filtered out.
 */
package com.live.android.erliaorio.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class GreetMessageClickListener extends DebouncingOnClickListener {
    final GreetMessageActivity_ViewBinding binding;
    final GreetMessageActivity activity;

    GreetMessageClickListener(GreetMessageActivity_ViewBinding binding, GreetMessageActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onViewClick(view);
    }
}
