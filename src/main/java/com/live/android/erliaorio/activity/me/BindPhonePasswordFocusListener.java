/*
 * Shows the password field's edit-text drawable while that field holds focus and hides it once
 * focus leaves.
 */
package com.live.android.erliaorio.activity.me;

import android.view.View;

class BindPhonePasswordFocusListener implements View.OnFocusChangeListener {

    final BindPhoneActivity activity;

    BindPhonePasswordFocusListener(BindPhoneActivity bindPhoneActivity) {
        this.activity = bindPhoneActivity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Reads the field's own focus state rather than the hasFocus argument.
        if (!activity.pswEt.hasFocus()) {
            activity.pswEt.setEditTextDrawableGone();
        } else {
            activity.pswEt.setEditTextDrawable();
        }
    }
}
