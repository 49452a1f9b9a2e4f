package com.live.android.erliaorio.activity.me;

import android.view.View;

/**
 * UserInfoEditActivity click handler; the ButterKnife debouncing base ensures onViewClicked runs
 * once even when the view is tapped twice quickly.
 */
class UserInfoEditTitleRightClickListener extends butterknife.internal.DebouncingOnClickListener {

    final UserInfoEditActivity_ViewBinding viewBinding;
    final UserInfoEditActivity activity;

    UserInfoEditTitleRightClickListener(UserInfoEditActivity_ViewBinding administrationCity_ViewBinding, UserInfoEditActivity administrationCity) {
        this.viewBinding = administrationCity_ViewBinding;
        this.activity = administrationCity;
    }

    @Override
    public void doClick(View view) {
        activity.onViewClicked(view);
    }
}
