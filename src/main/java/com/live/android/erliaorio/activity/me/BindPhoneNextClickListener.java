package com.live.android.erliaorio.activity.me;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * @FileName: com.live.android.erliaorio.activity.me.BindPhoneNextClickListener
 */
class BindPhoneNextClickListener extends DebouncingOnClickListener {
    final BindPhoneActivity activity;
    final BindPhoneActivity_ViewBinding binding;

    BindPhoneNextClickListener(BindPhoneActivity_ViewBinding bindPhoneActivity_ViewBinding, BindPhoneActivity bindPhoneActivity) {
        this.binding = bindPhoneActivity_ViewBinding;
        this.activity = bindPhoneActivity;
    }

    /**
     * Forwards each debounced click, with its view, to BindPhoneActivity.onViewClicked; Butter
     * Knife's base class suppresses rapid repeat clicks first.
     */
    @Override
    public void doClick(View view) {
        this.activity.onViewClicked(view);
    }
}
