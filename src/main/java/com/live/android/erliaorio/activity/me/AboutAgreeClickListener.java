package com.live.android.erliaorio.activity.me;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * @FileName: com.live.android.erliaorio.activity.me.AboutAgreeClickListener
 */
class AboutAgreeClickListener extends DebouncingOnClickListener {
    final AboutActivity activity;
    final AboutActivity_ViewBinding binding;

    AboutAgreeClickListener(AboutActivity_ViewBinding aboutActivity_ViewBinding, AboutActivity aboutActivity) {
        this.binding = aboutActivity_ViewBinding;
        this.activity = aboutActivity;
    }

    /**
     * Forwards each debounced click, with its view, to AboutActivity.onViewClicked; Butter Knife's
     * base class suppresses rapid repeat clicks first.
     */
    @Override
    public void doClick(View view) {
        this.activity.onViewClicked(view);
    }
}
