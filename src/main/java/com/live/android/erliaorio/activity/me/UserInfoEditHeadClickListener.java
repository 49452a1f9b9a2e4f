package com.live.android.erliaorio.activity.me;

import android.view.View;

/**
 * UserInfoEditActivity click binding; the ButterKnife debouncing base passes only the first of
 * rapid taps to onViewClicked.
 */
class UserInfoEditHeadClickListener extends butterknife.internal.DebouncingOnClickListener {

    final UserInfoEditActivity_ViewBinding viewBinding;
    final UserInfoEditActivity activity;

    UserInfoEditHeadClickListener(UserInfoEditActivity_ViewBinding administrationCity_ViewBinding, UserInfoEditActivity administrationCity) {
        this.viewBinding = administrationCity_ViewBinding;
        this.activity = administrationCity;
    }

    @Override
    public void doClick(View view) {
        activity.onViewClicked(view);
    }
}
