package com.live.android.erliaorio.activity.me;

import android.view.View;

/**
 * Debounced UserInfoEditActivity click handler; repeat taps before dispatch completes are dropped,
 * and onViewClicked receives the tapped view.
 */
class UserInfoEditIncomeClickListener extends butterknife.internal.DebouncingOnClickListener {

    final UserInfoEditActivity_ViewBinding viewBinding;
    final UserInfoEditActivity activity;

    UserInfoEditIncomeClickListener(UserInfoEditActivity_ViewBinding administrationCity_ViewBinding, UserInfoEditActivity administrationCity) {
        this.viewBinding = administrationCity_ViewBinding;
        this.activity = administrationCity;
    }

    @Override
    public void doClick(View view) {
        activity.onViewClicked(view);
    }
}
