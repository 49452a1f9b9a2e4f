package com.live.android.erliaorio.activity.me;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Feedback text: the submit button is enabled only while the text holds more than whitespace.
 */
class FeedBackTextWatcher implements TextWatcher {
    final FeedBackActivity activity;

    FeedBackTextWatcher(FeedBackActivity activity) {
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
        activity.saveBtn.setEnabled(s.toString().trim().length() > 0);
    }
}
