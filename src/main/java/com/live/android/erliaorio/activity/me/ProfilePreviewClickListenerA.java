/*
 * Debounced click listener for ProfilePreviewActivity that hands the clicked view to the
 * activity's onClick. ButterKnife's base class drops rapid repeat clicks first.
 */
package com.live.android.erliaorio.activity.me;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ProfilePreviewClickListenerA extends DebouncingOnClickListener {
    final ProfilePreviewActivity activity;
    final ProfilePreviewActivity_ViewBinding binding;

    ProfilePreviewClickListenerA(ProfilePreviewActivity_ViewBinding profilePreviewActivity_ViewBinding, ProfilePreviewActivity profilePreviewActivity) {
        this.binding = profilePreviewActivity_ViewBinding;
        this.activity = profilePreviewActivity;
    }

    @Override
    public void doClick(View view) {
        this.activity.onClick(view);
    }
}
