/*
 * Keeps EditTextMsgActivity's save button and character counter in step with its content field
 * after every edit.
 */
package com.live.android.erliaorio.activity.discover;

import android.text.Editable;
import android.text.TextWatcher;

class EditTextMsgTextWatcher implements TextWatcher {
  final EditTextMsgActivity activity;

  EditTextMsgTextWatcher(EditTextMsgActivity activity) {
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
    // Reads and trims the field itself rather than s, so text made only of spaces leaves the
    // button disabled.
    activity.saveBtn.setEnabled(!activity.contentEdit.getText().toString().trim().equals(""));
    // Counts the trimmed length against a fixed 40; for example, "  hi " shows "2/40".
    activity.limitCountTv.setText(activity.contentEdit.getText().toString().trim().length() + "/" + "40");
  }
}
