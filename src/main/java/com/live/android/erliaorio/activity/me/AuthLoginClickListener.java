package com.live.android.erliaorio.activity.me;

import android.view.View;

class AuthLoginClickListener extends butterknife.internal.DebouncingOnClickListener {

    final AuthActivity_ViewBinding viewBinding;
    final AuthActivity activity;

    AuthLoginClickListener(AuthActivity_ViewBinding administrationCity_ViewBinding, AuthActivity administrationCity) {
        this.viewBinding = administrationCity_ViewBinding;
        this.activity = administrationCity;
    }

    /**
     * Calls AuthActivity.onViewClick, not onViewClicked; a quick double tap reaches it once
     * because of debouncing.
     */
    @Override
    public void doClick(View view) {
        activity.onViewClick(view);
    }
}
