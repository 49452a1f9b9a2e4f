/*
 * Debounced click listener for KefuActivity that passes the clicked view to onViewClick, where the
 * activity chooses the action by the view itself.
 */
package com.live.android.erliaorio.activity.me;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * @FileName: com.live.android.erliaorio.activity.me.KefuClickListenerA
 */
class KefuClickListenerA extends DebouncingOnClickListener {
    final KefuActivity activity;
    final KefuActivity_ViewBinding binding;

    KefuClickListenerA(KefuActivity_ViewBinding kefuActivity_ViewBinding, KefuActivity kefuActivity) {
        this.binding = kefuActivity_ViewBinding;
        this.activity = kefuActivity;
    }

    @Override
    public void doClick(View view) {
        // Repeat clicks inside ButterKnife's debounce window are dropped before doClick is
        // reached.
        this.activity.onViewClick(view);
    }
}
