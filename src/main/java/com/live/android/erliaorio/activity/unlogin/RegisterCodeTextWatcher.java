package com.live.android.erliaorio.activity.unlogin;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Code field of the register / reset screen: any non-blank code counts as valid; a blank one
 * turns the submit button off.
 */
class RegisterCodeTextWatcher implements TextWatcher {
    final RegisterResetPasswordActivity activity;

    RegisterCodeTextWatcher(RegisterResetPasswordActivity activity) {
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
        if (activity.codeValid) {
            activity.updateLoginButton();
        } else {
            activity.btnLogin.setEnabled(false);
        }
    }
}
