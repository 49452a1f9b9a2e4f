/*
 * Routes VoiceGreetEditAdapter events to VoiceSayHiEditActivity: the add item opens the record
 * dialog, and tapping an item or its play control opens the greet player.
 */
package com.live.android.erliaorio.activity.discover;

import com.live.android.erliaorio.adapter.VoiceGreetEditAdapter;
import com.live.android.erliaorio.bean.VoiceGreet;

class VoiceSayHiEditGreetListener implements VoiceGreetEditAdapter.VoiceGreetEditListener {
  final VoiceSayHiEditActivity activity;

  VoiceSayHiEditGreetListener(VoiceSayHiEditActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onAddClick() {
    activity.showRecordDialog();
  }

  @Override
  public void onPlayClick(VoiceGreet greet, int position) {
    // editingGreet is set before the player opens, so a later delete knows which greet to remove;
    // true marks the play control and false a tap on the item.
    activity.editingGreet = greet;
    activity.showGreetPlayer(greet, true);
  }

  @Override
  public void onItemClick(VoiceGreet greet, int position) {
    activity.editingGreet = greet;
    activity.showGreetPlayer(greet, false);
  }
}
