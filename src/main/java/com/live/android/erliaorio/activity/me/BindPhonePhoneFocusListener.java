/*
 * Shows the phone field's edit-text drawable while that field is focused and hides it once focus
 * moves elsewhere.
 */
package com.live.android.erliaorio.activity.me;

import android.view.View;

class BindPhonePhoneFocusListener implements View.OnFocusChangeListener {

    final BindPhoneActivity activity;

    BindPhonePhoneFocusListener(BindPhoneActivity bindPhoneActivity) {
        this.activity = bindPhoneActivity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Decides from phoneEt's own hasFocus(), not from the callback argument.
        if (!activity.phoneEt.hasFocus()) {
            activity.phoneEt.setEditTextDrawableGone();
        } else {
            activity.phoneEt.setEditTextDrawable();
        }
    }
}
