/*
 * Turns a finished ChatVoiceButton recording into a pending outgoing voice message. p0 becomes the
 * voice URL, p1 the length and p2 the message id, and the message gets type 8003 and state 0. It
 * is stored with sendType 2, unlike the 3 that ChatPersonalVoiceListener uses, and then
 * checkChatAllowed is called.
 */
package com.live.android.erliaorio.activity.message;

import com.live.android.erliaorio.bean.MessageInfo;
import com.live.android.erliaorio.widget.ChatVoiceButton;

class VoiceRecordResultListener implements ChatVoiceButton.RecordVoiceListener {
  final VoiceInputPermissionCallback owner;

  VoiceRecordResultListener(VoiceInputPermissionCallback owner) {
    this.owner = owner;
  }

  @Override
  public void recordSuccess(String p0, int p1, String p2) {MessageInfo msgInfo = owner.activity.createOutgoingMessage();
    msgInfo.setM_id(p2);
    msgInfo.setMsgType(8003);
    msgInfo.setVoiceUrl(p0);
    msgInfo.setVoiceTime(p1);
    msgInfo.setState(0);
    msgInfo.setBody("[语音]");
    owner.activity.pendingMessage = msgInfo;
    owner.activity.sendType = 2;
    owner.activity.checkChatAllowed();}
}
