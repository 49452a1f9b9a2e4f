package com.live.android.erliaorio.activity.me;

import android.view.View;

/**
 * Another UserInfoEditActivity binding target; clicks pass to onViewClicked once per tap because
 * the ButterKnife base debounces them.
 */
class UserInfoEditDateClickListener extends butterknife.internal.DebouncingOnClickListener {

    final UserInfoEditActivity_ViewBinding viewBinding;
    final UserInfoEditActivity activity;

    UserInfoEditDateClickListener(UserInfoEditActivity_ViewBinding administrationCity_ViewBinding, UserInfoEditActivity administrationCity) {
        this.viewBinding = administrationCity_ViewBinding;
        this.activity = administrationCity;
    }

    @Override
    public void doClick(View view) {
        activity.onViewClicked(view);
    }
}
