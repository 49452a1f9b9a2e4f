/*
 * Forwards debounced clicks on views bound in WeeklyProfitActivity_ViewBinding to the activity's
 * onViewClick, passing the clicked view so the activity can branch on which one fired.
 */
package com.live.android.erliaorio.activity.me;

import android.view.View;

class WeeklyProfitClickHandler extends butterknife.internal.DebouncingOnClickListener {

    final WeeklyProfitActivity_ViewBinding viewBinding;
    final WeeklyProfitActivity activity;

    WeeklyProfitClickHandler(WeeklyProfitActivity_ViewBinding administrationCity_ViewBinding, WeeklyProfitActivity administrationCity) {
        this.viewBinding = administrationCity_ViewBinding;
        this.activity = administrationCity;
    }

    @Override
    public void doClick(View view) {
        activity.onViewClick(view);
    }
}
