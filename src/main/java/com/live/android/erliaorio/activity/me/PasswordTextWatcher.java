package com.live.android.erliaorio.activity.me;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Password field of the bind-phone screen: shows its clear icon and re-checks the next button.
 */
class PasswordTextWatcher implements TextWatcher {
    final BindPhoneActivity activity;

    PasswordTextWatcher(BindPhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        activity.pswEt.setEditTextDrawable();
        activity.updateNextButton();
    }
}
