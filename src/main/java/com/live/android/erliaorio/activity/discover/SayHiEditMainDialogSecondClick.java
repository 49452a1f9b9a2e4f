/*
 * Handles the second choice in commDialog by closing the dialog and then opening the text message
 * editor.
 */
package com.live.android.erliaorio.activity.discover;

import android.view.View;

class SayHiEditMainDialogSecondClick implements View.OnClickListener {
  final SayHiEditMainActivity activity;

  SayHiEditMainDialogSecondClick(SayHiEditMainActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    activity.commDialog.dismiss();
    activity.openTextMsgEditor();
  }
}
