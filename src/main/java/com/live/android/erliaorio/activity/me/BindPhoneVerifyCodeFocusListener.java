/*
 * Toggles the verification-code field's edit-text drawable with its focus: shown while the field
 * is focused, gone otherwise.
 */
package com.live.android.erliaorio.activity.me;

import android.view.View;

class BindPhoneVerifyCodeFocusListener implements View.OnFocusChangeListener {

    final BindPhoneActivity activity;

    BindPhoneVerifyCodeFocusListener(BindPhoneActivity bindPhoneActivity) {
        this.activity = bindPhoneActivity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // The branch depends on verifyCodeEt's current focus, not on the hasFocus parameter passed
        // into the callback.
        if (!activity.verifyCodeEt.hasFocus()) {
            activity.verifyCodeEt.setEditTextDrawableGone();
        } else {
            activity.verifyCodeEt.setEditTextDrawable();
        }
    }
}
