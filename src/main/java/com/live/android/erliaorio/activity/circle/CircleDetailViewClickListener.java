/*
 * Passes clicks on views bound in CircleDetailActivity to the activity's onViewClick. The
 * debouncing base class drops repeat clicks that arrive before it resets.
 */
package com.live.android.erliaorio.activity.circle;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CircleDetailViewClickListener extends DebouncingOnClickListener {
    final CircleDetailActivity_ViewBinding binding;
    final CircleDetailActivity activity;
    CircleDetailViewClickListener(CircleDetailActivity_ViewBinding binding, CircleDetailActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

        @Override
        public void doClick(View view) {
            activity.onViewClick(view);
        }

}
