/*
 * Reacts to each edit of the bind-phone form on BindPhoneActivity. It refreshes the phone field's
 * drawable, hides the verification-code field's drawable and re-evaluates the next button.
 */
package com.live.android.erliaorio.activity.me;

import android.text.Editable;
import android.text.TextWatcher;

import com.live.android.erliaorio.utils.StringUtils;

class BindPhoneTextWatcher implements TextWatcher {
    final BindPhoneActivity activity;

    BindPhoneTextWatcher(BindPhoneActivity bindPhoneActivity) {
        this.activity = bindPhoneActivity;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        this.activity.phoneEt.setEditTextDrawable();
        this.activity.verifyCodeEt.setEditTextDrawableGone();
        this.activity.updateNextButton();
        // The send button's enabled state follows phone-number validity only while its label ends
        // with 发送 or 重新发送; any other label leaves the button as it is.
        if (this.activity.sendBtn.getText().toString().endsWith("发送") || this.activity.sendBtn.getText().toString().endsWith("重新发送")) {
            this.activity.sendBtn.setEnabled(StringUtils.isPhoneNum(this.activity.phoneEt.getText().toString()));
        }
    }
}
