/*
 * Routes debounced clicks on views bound through BlackListActivity_ViewBinding to the activity's
 * onViewClicked, passing the clicked view along so the activity can tell which target fired.
 */
package com.live.android.erliaorio.activity.me;

import android.view.View;

class BlackListClickHandler extends butterknife.internal.DebouncingOnClickListener {

    final BlackListActivity_ViewBinding viewBinding;
    final BlackListActivity activity;

    BlackListClickHandler(BlackListActivity_ViewBinding administrationCity_ViewBinding, BlackListActivity administrationCity) {
        this.viewBinding = administrationCity_ViewBinding;
        this.activity = administrationCity;
    }

    @Override
    public void doClick(View view) {
        activity.onViewClicked(view);
    }
}
