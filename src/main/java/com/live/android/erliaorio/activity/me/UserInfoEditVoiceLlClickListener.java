package com.live.android.erliaorio.activity.me;

import android.view.View;

/**
 * Forwards UserInfoEditActivity clicks to onViewClicked; the ButterKnife base debounces so
 * overlapping taps are ignored until dispatch ends.
 */
class UserInfoEditVoiceLlClickListener extends butterknife.internal.DebouncingOnClickListener {

    final UserInfoEditActivity_ViewBinding viewBinding;
    final UserInfoEditActivity activity;

    UserInfoEditVoiceLlClickListener(UserInfoEditActivity_ViewBinding administrationCity_ViewBinding, UserInfoEditActivity administrationCity) {
        this.viewBinding = administrationCity_ViewBinding;
        this.activity = administrationCity;
    }

    @Override
    public void doClick(View view) {
        activity.onViewClicked(view);
    }
}
