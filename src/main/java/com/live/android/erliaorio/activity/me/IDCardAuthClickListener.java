/*
 * Forwards debounced clicks on views bound by IDCardAuthActivity_ViewBinding to
 * IDCardAuthActivity.onViewClick(view), where a single method handles all of them.
 */
package com.live.android.erliaorio.activity.me;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class IDCardAuthClickListener extends DebouncingOnClickListener {
    final IDCardAuthActivity_ViewBinding binding;
    final IDCardAuthActivity activity;

    IDCardAuthClickListener(IDCardAuthActivity_ViewBinding binding, IDCardAuthActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onViewClick(view);
    }
}
