package com.live.android.erliaorio.activity.unlogin;

import android.text.Editable;
import android.text.TextWatcher;

import com.live.android.erliaorio.utils.StringUtils;

/**
 * Phone field of the register / reset screen: the number counts as valid once it is a phone
 * number; an invalid one turns the submit button off.
 */
class RegisterPhoneTextWatcher implements TextWatcher {
    final RegisterResetPasswordActivity activity;

    RegisterPhoneTextWatcher(RegisterResetPasswordActivity activity) {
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
        activity.phoneValid = StringUtils.isPhoneNum(s.toString().trim());
        if (activity.phoneValid) {
            activity.updateLoginButton();
        } else {
            activity.btnLogin.setEnabled(false);
        }
    }
}
