/*
 * Keeps VoiceEditDialog's limitTv counter in step with the name field, updating once after each
 * edit is applied.
 */
package com.live.android.erliaorio.widget.dialog;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Recording-name field: the counter shows the trimmed length out of 10.
 */
class VoiceNameTextWatcher implements TextWatcher {
    final VoiceEditDialog dialog;

    VoiceNameTextWatcher(VoiceEditDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Leading and trailing spaces don't count, so "  ab " shows 2/10. The count is only shown,
        // so a 12-character name shows 12/10.
        dialog.limitTv.setText(s.toString().trim().length() + "/10");
    }
}
