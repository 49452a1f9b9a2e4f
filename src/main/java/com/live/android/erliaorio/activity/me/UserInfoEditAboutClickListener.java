package com.live.android.erliaorio.activity.me;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * @FileName: com.live.android.erliaorio.activity.me.UserInfoEditAboutClickListener
 */
class UserInfoEditAboutClickListener extends DebouncingOnClickListener {
    final UserInfoEditActivity activity;
    final UserInfoEditActivity_ViewBinding binding;

    UserInfoEditAboutClickListener(UserInfoEditActivity_ViewBinding userInfoEditActivity_ViewBinding, UserInfoEditActivity userInfoEditActivity) {
        this.binding = userInfoEditActivity_ViewBinding;
        this.activity = userInfoEditActivity;
    }

    /**
     * Every debounced click is forwarded with its view to UserInfoEditActivity.onViewClicked;
     * Butter Knife's base class suppresses rapid repeat clicks first.
     */
    @Override
    public void doClick(View view) {
        this.activity.onViewClicked(view);
    }
}
