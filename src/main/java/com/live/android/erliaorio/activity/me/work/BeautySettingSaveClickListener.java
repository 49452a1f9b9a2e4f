/*
 * Hands debounced clicks to BeautySettingActivity.onViewClicked and passes the clicked view, so
 * the activity's shared handler gets the same kind of argument it gets from
 * BeautySettingClickListener.
 */
package com.live.android.erliaorio.activity.me.work;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BeautySettingSaveClickListener extends DebouncingOnClickListener {
    final BeautySettingActivity target;

    BeautySettingSaveClickListener(BeautySettingActivity_ViewBinding binding, BeautySettingActivity beautySettingActivity) {
        this.target = beautySettingActivity;
    }

    @Override
    public void doClick(View view) {
        this.target.onViewClicked(view);
    }
}
