/*
 * After a successful recording, stores its content and length on VoiceSayHiEditActivity, appends
 * an editable VoiceGreet to the adapter, and shows the name input with focus and the keyboard
 * open.
 */
package com.live.android.erliaorio.activity.discover;

import android.view.View;

import com.live.android.erliaorio.bean.VoiceGreet;
import com.live.android.erliaorio.utils.CommTool;
import com.live.android.erliaorio.widget.dialog.RecordVoiceDialog;

class VoiceSayHiEditRecordAltListener implements RecordVoiceDialog.RecordListener {
  final VoiceSayHiEditActivity activity;

  VoiceSayHiEditRecordAltListener(VoiceSayHiEditActivity activity) {
    this.activity = activity;
  }

  @Override
  public void recordSuccess(int second, String content) {
    activity.content = content;
    activity.second = second;

    // The new item is added and the list redrawn before the name is typed, so the recording
    // appears at once.
    activity.adapter.add(VoiceGreet.createEditableItem(content, second));
    activity.adapter.notifyDataSetChanged();

    activity.flInput.setVisibility(View.VISIBLE);
    activity.etName.requestFocus();
    CommTool.openKeyBord(activity, activity.etName);
  }

  @Override
  public void deleteSuccess() {
  }
}
