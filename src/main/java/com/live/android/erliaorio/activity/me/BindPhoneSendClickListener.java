package com.live.android.erliaorio.activity.me;

import android.view.View;

/**
 * Forwards BindPhoneActivity clicks to onViewClicked; the debouncing base stops a quick double tap
 * from running it twice.
 */
class BindPhoneSendClickListener extends butterknife.internal.DebouncingOnClickListener {

    final BindPhoneActivity_ViewBinding viewBinding;
    final BindPhoneActivity activity;

    BindPhoneSendClickListener(BindPhoneActivity_ViewBinding administrationCity_ViewBinding, BindPhoneActivity administrationCity) {
        this.viewBinding = administrationCity_ViewBinding;
        this.activity = administrationCity;
    }

    @Override
    public void doClick(View view) {
        activity.onViewClicked(view);
    }
}
