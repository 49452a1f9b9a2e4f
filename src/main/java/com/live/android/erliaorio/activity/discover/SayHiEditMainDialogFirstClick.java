/*
 * Handles the first choice in the activity's commDialog by closing the dialog and then showing the
 * voice player.
 */
package com.live.android.erliaorio.activity.discover;

import android.view.View;

class SayHiEditMainDialogFirstClick implements View.OnClickListener {
  final SayHiEditMainActivity activity;

  SayHiEditMainDialogFirstClick(SayHiEditMainActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    activity.commDialog.dismiss();
    activity.showVoicePlayer();
  }
}
