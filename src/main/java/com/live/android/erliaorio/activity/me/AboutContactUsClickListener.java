package com.live.android.erliaorio.activity.me;

import android.view.View;

/**
 * Forwards AboutActivity clicks to onViewClicked; a double tap is cut to one call by the
 * debouncing base.
 */
class AboutContactUsClickListener extends butterknife.internal.DebouncingOnClickListener {

    final AboutActivity_ViewBinding viewBinding;
    final AboutActivity activity;

    AboutContactUsClickListener(AboutActivity_ViewBinding administrationCity_ViewBinding, AboutActivity administrationCity) {
        this.viewBinding = administrationCity_ViewBinding;
        this.activity = administrationCity;
    }

    @Override
    public void doClick(View view) {
        activity.onViewClicked(view);
    }
}
