/*
 * Handles VoiceSayHiEditActivity's record dialog results: a delete removes the greet held in
 * editingGreet, and a recording becomes a new editable item waiting for a name.
 */
package com.live.android.erliaorio.activity.discover;

import android.view.View;

import com.live.android.erliaorio.bean.VoiceGreet;
import com.live.android.erliaorio.utils.CommTool;
import com.live.android.erliaorio.widget.dialog.RecordVoiceDialog;

class VoiceSayHiEditRecordListener implements RecordVoiceDialog.RecordListener {
  final VoiceSayHiEditActivity activity;

  VoiceSayHiEditRecordListener(VoiceSayHiEditActivity activity) {
    this.activity = activity;
  }

  @Override
  public void deleteSuccess() {
    // With no greet selected there is nothing to delete, so a failure message is shown instead.
    if (activity.editingGreet == null) {
      activity.showMessage("删除失败");
      return;
    }
    activity.deleteGreet(activity.editingGreet);
  }

  @Override
  public void recordSuccess(int second, String content) {
    activity.content = content;
    activity.second = second;

    activity.adapter.add(VoiceGreet.createEditableItem(content, second));
    activity.adapter.notifyDataSetChanged();

    // Showing flInput and focusing etName before the keyboard opens puts typing into the name
    // field.
    activity.flInput.setVisibility(View.VISIBLE);
    activity.etName.requestFocus();
    CommTool.openKeyBord(activity, activity.etName);
  }
}
