package com.live.android.erliaorio.activity.unlogin;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Password field of the register / reset screen: any non-blank password counts as valid here
 * (the length rule is checked on submit); a blank one turns the submit button off.
 */
class RegisterPasswordTextWatcher implements TextWatcher {
    final RegisterResetPasswordActivity activity;

    RegisterPasswordTextWatcher(RegisterResetPasswordActivity activity) {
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
        activity.pwdValid = s.toString().trim().length() > 0;
        if (activity.pwdValid) {
            activity.updateLoginButton();
        } else {
            activity.btnLogin.setEnabled(false);
        }
    }
}
