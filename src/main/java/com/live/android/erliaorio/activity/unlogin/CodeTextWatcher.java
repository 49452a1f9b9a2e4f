/*
 * Keeps the login screen's code flag in step with the code field and re-checks the login button
 * after each edit.
 */
package com.live.android.erliaorio.activity.unlogin;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Code field of the SMS-code login: valid when it is not blank.
 */
class CodeTextWatcher implements TextWatcher {
    final LoginCodeActivity activity;

    CodeTextWatcher(LoginCodeActivity activity) {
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
        // Whitespace alone counts as blank: "   " trims to length 0, so the flag turns false.
        activity.isCodeValid = s.toString().trim().length() > 0;
        activity.updateLoginButtonState();
    }
}
