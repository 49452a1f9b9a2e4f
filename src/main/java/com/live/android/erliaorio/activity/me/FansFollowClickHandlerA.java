/*
 * Forwards debounced clicks on views bound in FansFollowActivity_ViewBinding to the activity's
 * onViewClicked, handing over the clicked view so the activity can decide what to do.
 */
package com.live.android.erliaorio.activity.me;

import android.view.View;

class FansFollowClickHandlerA extends butterknife.internal.DebouncingOnClickListener {

    final FansFollowActivity_ViewBinding viewBinding;
    final FansFollowActivity activity;

    FansFollowClickHandlerA(FansFollowActivity_ViewBinding administrationCity_ViewBinding, FansFollowActivity administrationCity) {
        this.viewBinding = administrationCity_ViewBinding;
        this.activity = administrationCity;
    }

    @Override
    public void doClick(View view) {
        activity.onViewClicked(view);
    }
}
