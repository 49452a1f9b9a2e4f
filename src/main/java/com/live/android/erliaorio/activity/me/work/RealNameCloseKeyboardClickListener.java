/*
 * Delivers clicks on its view, filtered by ButterKnife's debounce, to
 * RealNameActivity.onViewClicked, passing the view through unchanged for the activity to act on.
 */
package com.live.android.erliaorio.activity.me.work;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RealNameCloseKeyboardClickListener extends DebouncingOnClickListener {
    final RealNameActivity target;

    RealNameCloseKeyboardClickListener(RealNameActivity_ViewBinding binding, RealNameActivity realNameActivity) {
        this.target = realNameActivity;
    }

    @Override
    public void doClick(View view) {
        this.target.onViewClicked(view);
    }
}
