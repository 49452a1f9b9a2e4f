/*
 * Keeps the InputDialog's send button enabled only while the message field holds non-whitespace
 * text.
 */
package com.live.android.erliaorio.widget.dialog;

import android.text.Editable;
import android.text.TextWatcher;

class InputDialogTextWatcher implements TextWatcher {
    final InputDialog dialog;

    InputDialogTextWatcher(InputDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onTextChanged(CharSequence cs, int start, int count, int total) {
        // Reads the field itself rather than cs and trims it, so "   " counts as empty and
        // disables the button.
        if (dialog.message_et.getText().toString().trim().equals("")) {
            dialog.btn_send_msg.setEnabled(false);
        } else {
            dialog.btn_send_msg.setEnabled(true);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence cs, int start, int count,int total) {}

    @Override
    public void afterTextChanged(Editable editable) {}
}
