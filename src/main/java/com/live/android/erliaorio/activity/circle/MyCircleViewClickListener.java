/*
 * Hands debounced clicks on views bound in MyCircleActivity to its onViewClick, after the base
 * class has dropped quick repeat clicks.
 */
package com.live.android.erliaorio.activity.circle;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MyCircleViewClickListener extends DebouncingOnClickListener {
    final MyCircleActivity_ViewBinding binding;
    final MyCircleActivity activity;
    MyCircleViewClickListener(MyCircleActivity_ViewBinding binding, MyCircleActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }
        @Override
        public void doClick(View view) {
            activity.onViewClick(view);
        }

}
