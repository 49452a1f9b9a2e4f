package com.live.android.erliaorio.activity;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Watches the chat input: the send button is enabled only while the text holds more than
 * whitespace.
 */
class FakeConversationTextWatcher implements TextWatcher {
    final FakeConversationActivity activity;

    FakeConversationTextWatcher(FakeConversationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        activity.btnSendMsg.setEnabled(s.toString().trim().length() > 0);
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
