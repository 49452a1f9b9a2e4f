/*
 * Watches the phone field on RealNameActivity and, after each edit, refreshes the commit state and
 * may switch the send button on or off, depending on whether StringUtils.isPhoneNum accepts the
 * text.
 */
package com.live.android.erliaorio.activity.me.work;

import android.text.Editable;
import android.text.TextWatcher;

import com.live.android.erliaorio.utils.StringUtils;

class RealNamePhoneWatcher implements TextWatcher {
    final RealNameActivity activity;

    RealNamePhoneWatcher(RealNameActivity realNameActivity) {
        this.activity = realNameActivity;
    }

    @Override
    public void afterTextChanged(Editable s) {
        this.activity.updateCommitState();
        // The button is touched only while its label ends in one of two fixed suffixes; with any
        // other label its enabled state is left as it is.
        if (this.activity.sendBtn.getText().toString().endsWith("\u53d1\u9001")
                || this.activity.sendBtn.getText().toString().endsWith("\u91cd\u65b0\u53d1\u9001")) {
            this.activity.sendBtn.setEnabled(StringUtils.isPhoneNum(this.activity.phoneEt.getText().toString()));
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
