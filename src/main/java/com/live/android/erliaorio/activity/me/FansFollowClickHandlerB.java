/*
 * Passes each debounced click to FansFollowActivity's onViewClicked with the clicked view, sharing
 * that single entry point with FansFollowClickHandlerA, so sources are told apart by view.
 */
package com.live.android.erliaorio.activity.me;

import android.view.View;

class FansFollowClickHandlerB extends butterknife.internal.DebouncingOnClickListener {

    final FansFollowActivity_ViewBinding viewBinding;
    final FansFollowActivity activity;

    FansFollowClickHandlerB(FansFollowActivity_ViewBinding administrationCity_ViewBinding, FansFollowActivity administrationCity) {
        this.viewBinding = administrationCity_ViewBinding;
        this.activity = administrationCity;
    }

    @Override
    public void doClick(View view) {
        activity.onViewClicked(view);
    }
}
