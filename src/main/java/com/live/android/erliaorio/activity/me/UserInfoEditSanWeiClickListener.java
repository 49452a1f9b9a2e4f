package com.live.android.erliaorio.activity.me;

import android.view.View;

/**
 * Forwards UserInfoEditActivity clicks to onViewClicked; the debouncing base turns a rapid double
 * tap into a single call.
 */
class UserInfoEditSanWeiClickListener extends butterknife.internal.DebouncingOnClickListener {

    final UserInfoEditActivity_ViewBinding viewBinding;
    final UserInfoEditActivity activity;

    UserInfoEditSanWeiClickListener(UserInfoEditActivity_ViewBinding administrationCity_ViewBinding, UserInfoEditActivity administrationCity) {
        this.viewBinding = administrationCity_ViewBinding;
        this.activity = administrationCity;
    }

    @Override
    public void doClick(View view) {
        activity.onViewClicked(view);
    }
}
