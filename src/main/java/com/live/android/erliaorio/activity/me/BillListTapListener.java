/*
 * Hands each accepted click to BillListActivity.onViewClicked(view). DebouncingOnClickListener
 * filters out taps that follow too closely on a previous one.
 */
package com.live.android.erliaorio.activity.me;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BillListTapListener extends DebouncingOnClickListener {
    final BillListActivity_ViewBinding binding;
    final BillListActivity activity;

    BillListTapListener(BillListActivity_ViewBinding binding, BillListActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onViewClicked(view);
    }
}
