/*
 * Forwards clicks from views bound on the circle content screen to
 * CircleContentActivity.onViewClick. ButterKnife's DebouncingOnClickListener base filters rapid
 * repeat clicks before doClick runs.
 */
package com.live.android.erliaorio.activity.circle;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CircleContentBindingClickListener extends DebouncingOnClickListener {
    final CircleContentActivity_ViewBinding binding;
    final CircleContentActivity activity;
    CircleContentBindingClickListener(CircleContentActivity_ViewBinding binding, CircleContentActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }
    @Override
    public void doClick(View view) {
        activity.onViewClick(view);
    }

}
