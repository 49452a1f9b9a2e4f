/*
 * Connects the voice greeting dialog to the personal chat. A sent clip becomes an outgoing message
 * of type 8003 with its URL, length and body [语音]. It is stored as pendingMessage with sendType 3,
 * and only then is checkChatAllowed called. Exiting the dialog finishes the activity.
 */
package com.live.android.erliaorio.activity.message;

import com.live.android.erliaorio.bean.MessageInfo;
import com.live.android.erliaorio.widget.dialog.VoiceGreetBottomDialog;

class ChatPersonalVoiceListener implements VoiceGreetBottomDialog.onVoiceGreetListener {
  final ChatPersonalActivity activity;

  ChatPersonalVoiceListener(ChatPersonalActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onSendVoiceMessage(String p0, int p1, boolean p2) {MessageInfo msgInfo = activity.createOutgoingMessage();
    msgInfo.setMsgType(8003);
    msgInfo.setVoiceUrl(p0);
    msgInfo.setVoiceTime(p1);
    msgInfo.setState(0);
    msgInfo.setBody("[语音]");
    activity.pendingMessage = msgInfo;
    activity.sendType = 3;
    activity.checkChatAllowed();}

  @Override
  public void onExitPage() {activity.finish();}
}
