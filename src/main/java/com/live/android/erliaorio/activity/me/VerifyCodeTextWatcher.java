package com.live.android.erliaorio.activity.me;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Code field of the bind-phone screen: shows its clear icon and re-checks the next button.
 */
class VerifyCodeTextWatcher implements TextWatcher {
    final BindPhoneActivity activity;

    VerifyCodeTextWatcher(BindPhoneActivity activity) {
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
        activity.verifyCodeEt.setEditTextDrawable();
        activity.updateNextButton();
    }
}
