/*
 * Butter Knife binding for NoReplyActivity that passes each debounced click to the activity's
 * onViewClick, so rapid repeat taps produce one call per reset.
 */
package com.live.android.erliaorio.activity.message;

import android.view.View;

class NoReplyViewClickListener extends butterknife.internal.DebouncingOnClickListener {
    final NoReplyActivity_ViewBinding binding;
    final NoReplyActivity target;

    NoReplyViewClickListener(final NoReplyActivity_ViewBinding binding, final NoReplyActivity target) {
        super();
        this.binding = binding;
        this.target = target;
    }

    @Override
    public void doClick(final View view) {
        this.target.onViewClick(view);
    }
}
