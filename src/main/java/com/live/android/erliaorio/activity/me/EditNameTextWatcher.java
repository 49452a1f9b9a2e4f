/*
 * Refreshes EditAboutNameActivity after each edit of the nick field by updating the character
 * counter and, for type 0, the next button.
 */
package com.live.android.erliaorio.activity.me;

import android.text.Editable;
import android.text.TextWatcher;

class EditNameTextWatcher implements TextWatcher {
    final EditAboutNameActivity activity;

    EditNameTextWatcher(EditAboutNameActivity editAboutNameActivity) {
        this.activity = editAboutNameActivity;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Only type 0 gates the next button. It is enabled once the trimmed text is non-empty, so
        // input made only of spaces keeps it disabled.
        if (this.activity.type == 0) {
            this.activity.nextBtn.setEnabled(!this.activity.nickEt.getText().toString().trim().equals(""));
        }
        // The counter counts trimmed characters; for example, "  ab " with maxLength 10 shows
        // 2/10.
        this.activity.limitTv.setText(this.activity.nickEt.getText().toString().trim().length() + "/" + this.activity.maxLength);
    }
}
