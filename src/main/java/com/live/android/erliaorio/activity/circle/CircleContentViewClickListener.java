/*
 * Sends debounced clicks from CircleContentActivity's bound views to its onViewClick, the same
 * handler the binding click listener calls, so both paths reach one place.
 */
package com.live.android.erliaorio.activity.circle;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CircleContentViewClickListener extends DebouncingOnClickListener {
    final CircleContentActivity_ViewBinding binding;
    final CircleContentActivity activity;
    CircleContentViewClickListener(CircleContentActivity_ViewBinding binding, CircleContentActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }
    @Override
    public void doClick(View view) {
        activity.onViewClick(view);
    }

}
