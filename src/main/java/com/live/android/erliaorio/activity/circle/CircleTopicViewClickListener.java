/*
 * Routes debounced clicks on views bound in CircleTopicActivity to its onViewClick, after the base
 * class has filtered rapid repeat clicks.
 */
package com.live.android.erliaorio.activity.circle;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CircleTopicViewClickListener extends DebouncingOnClickListener {
    final CircleTopicActivity_ViewBinding binding;
    final CircleTopicActivity activity;
    CircleTopicViewClickListener(CircleTopicActivity_ViewBinding binding, CircleTopicActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }
    @Override
    public void doClick(View view) {
        activity.onViewClick(view);
    }

}
