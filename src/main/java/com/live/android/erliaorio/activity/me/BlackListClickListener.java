/*
 * Passes debounced clicks from views bound by BlackListActivity_ViewBinding to
 * BlackListActivity.onViewClicked(view), so one handler serves every bound view.
 */
package com.live.android.erliaorio.activity.me;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BlackListClickListener extends DebouncingOnClickListener {
    final BlackListActivity_ViewBinding binding;
    final BlackListActivity activity;

    BlackListClickListener(BlackListActivity_ViewBinding binding, BlackListActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onViewClicked(view);
    }
}
