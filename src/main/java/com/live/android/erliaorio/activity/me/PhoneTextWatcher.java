package com.live.android.erliaorio.activity.me;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Name field of the identity screen (etPhone holds the name): valid when it is not blank.
 */
class PhoneTextWatcher implements TextWatcher {
    final AuthActivity activity;

    PhoneTextWatcher(AuthActivity activity) {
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
        activity.phoneValid = s.toString().trim().length() > 0;
        activity.updateLoginButton();
    }
}
