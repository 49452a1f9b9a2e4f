package com.live.android.erliaorio.activity.me;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * ID number field of the identity screen (etCode holds the number): valid when it is not blank;
 * the number itself is checked on submit.
 */
class CodeTextWatcher implements TextWatcher {
    final AuthActivity activity;

    CodeTextWatcher(AuthActivity activity) {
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
        activity.codeValid = s.toString().trim().length() > 0;
        activity.updateLoginButton();
    }
}
