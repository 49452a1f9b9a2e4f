/*
 * Turns a recorded voice greeting into a pending outgoing message and runs it through the same
 * checkChatAllowed path as text, with sendType 3 instead of 1.
 */
package com.live.android.erliaorio.activity.message;

import com.live.android.erliaorio.bean.MessageInfo;
import com.live.android.erliaorio.widget.dialog.VoiceGreetBottomDialog;

class VoiceGreetSendListener implements VoiceGreetBottomDialog.onVoiceGreetListener {
    private final VoiceGreetPermissionCallback owner;

    VoiceGreetSendListener(VoiceGreetPermissionCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onExitPage() {
    }

    @Override
    public void onSendVoiceMessage(String url, int duration, boolean type) {
        MessageInfo info = owner.activity.createOutgoingMessage();
        // Type 8003 carries the voice URL and duration, and the body holds a fixed placeholder
        // text instead of content.
        info.setMsgType(8003);
        info.setVoiceUrl(url);
        info.setVoiceTime(duration);
        // State 0 is set before sending; MessageSendCallback later writes 1 or 3.
        info.setState(0);
        info.setBody("[语音]");
        // pendingMessage and sendType are both set before checkChatAllowed is called.
        owner.activity.pendingMessage = info;
        owner.activity.sendType = 3;
        owner.activity.checkChatAllowed();
    }
}
