/*
 * Click listener for FansFollowActivity. Clicks first pass ButterKnife's
 * DebouncingOnClickListener, which drops rapid repeats, and each remaining click goes to the
 * activity's onViewClicked with the clicked view.
 */
package com.live.android.erliaorio.activity.me;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * @FileName: com.live.android.erliaorio.activity.me.FansFollowClickListener
 */
class FansFollowClickListener extends DebouncingOnClickListener {
    final FansFollowActivity activity;
    final FansFollowActivity_ViewBinding binding;

    FansFollowClickListener(FansFollowActivity_ViewBinding fansFollowActivity_ViewBinding, FansFollowActivity fansFollowActivity) {
        this.binding = fansFollowActivity_ViewBinding;
        this.activity = fansFollowActivity;
    }

    @Override
    public void doClick(View view) {
        this.activity.onViewClicked(view);
    }
}
