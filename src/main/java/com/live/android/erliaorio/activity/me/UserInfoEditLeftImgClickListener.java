package com.live.android.erliaorio.activity.me;

import android.view.View;

/**
 * Routes taps from UserInfoEditActivity's bound views to onViewClicked; the debouncing base drops
 * repeat taps until the first is handled.
 */
class UserInfoEditLeftImgClickListener extends butterknife.internal.DebouncingOnClickListener {

    final UserInfoEditActivity_ViewBinding viewBinding;
    final UserInfoEditActivity activity;

    UserInfoEditLeftImgClickListener(UserInfoEditActivity_ViewBinding administrationCity_ViewBinding, UserInfoEditActivity administrationCity) {
        this.viewBinding = administrationCity_ViewBinding;
        this.activity = administrationCity;
    }

    @Override
    public void doClick(View view) {
        activity.onViewClicked(view);
    }
}
