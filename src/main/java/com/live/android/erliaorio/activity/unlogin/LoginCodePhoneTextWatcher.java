/*
 * Keeps the login screen's phone flag current and re-checks the login button on every change to
 * the phone field.
 */
package com.live.android.erliaorio.activity.unlogin;

import android.text.Editable;
import android.text.TextWatcher;

import com.live.android.erliaorio.utils.StringUtils;

/**
 * Phone field of the SMS-code login: valid when it is 11 digits, the rule sendVerifyCode applies.
 */
class LoginCodePhoneTextWatcher implements TextWatcher {
    final LoginCodeActivity activity;

    LoginCodePhoneTextWatcher(LoginCodeActivity activity) {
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
        String phone = s.toString().trim();
        // Spaces at the ends are dropped first, so " 12345678901 " passes the length test with 11
        // characters, while "1234567890" fails it with 10.
        activity.isPhoneValid = StringUtils.isNumeric(phone) && phone.length() == 11;
        activity.updateLoginButtonState();
    }
}
