package com.live.android.erliaorio.activity.me;

import android.view.View;

/**
 * Debounced forwarder for UserInfoEditActivity; onViewClicked gets the tapped view once even if
 * the user double taps.
 */
class UserInfoEditEmotionClickListener extends butterknife.internal.DebouncingOnClickListener {

    final UserInfoEditActivity_ViewBinding viewBinding;
    final UserInfoEditActivity activity;

    UserInfoEditEmotionClickListener(UserInfoEditActivity_ViewBinding administrationCity_ViewBinding, UserInfoEditActivity administrationCity) {
        this.viewBinding = administrationCity_ViewBinding;
        this.activity = administrationCity;
    }

    @Override
    public void doClick(View view) {
        activity.onViewClicked(view);
    }
}
