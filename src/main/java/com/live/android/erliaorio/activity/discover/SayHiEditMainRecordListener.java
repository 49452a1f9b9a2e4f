/*
 * Applies the voice recording dialog's results to SayHiEditMainActivity's greetInfo and then
 * refreshes the voice display.
 */
package com.live.android.erliaorio.activity.discover;

import android.text.TextUtils;

import com.live.android.erliaorio.widget.dialog.RecordVoiceDialog;

class SayHiEditMainRecordListener implements RecordVoiceDialog.RecordListener {
  final SayHiEditMainActivity activity;

  SayHiEditMainRecordListener(SayHiEditMainActivity activity) {
    this.activity = activity;
  }

  @Override
  public void deleteSuccess() {
    // onCreateExtra runs before the voice fields are cleared, whether or not greetInfo exists.
    activity.onCreateExtra();
    if (activity.greetInfo != null) {
      activity.greetInfo.setSecond(0);
      activity.greetInfo.setVoiceUrl("");
      // If text is still present, the default way falls back to 0 and is saved; with no text it
      // becomes -1 and is only refreshed, not saved.
      if (!TextUtils.isEmpty(activity.greetInfo.getMsgContent())) {
        activity.greetInfo.setDefaultWay(0);
        activity.refreshWaySelection();
        activity.requestSaveWay(0);
      } else {
        activity.greetInfo.setDefaultWay(-1);
        activity.refreshWaySelection();
      }
    }
    activity.refreshVoiceMsg();
  }

  @Override
  public void recordSuccess(int second, String content) {
    if (activity.greetInfo != null) {
      activity.greetInfo.setSecond(second);
      activity.greetInfo.setVoiceUrl(content);
    }
    activity.refreshVoiceMsg();
    // Way 1 is saved after every recording, even when greetInfo is null.
    activity.requestSaveWay(1);
  }
}
