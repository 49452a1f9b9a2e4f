package com.live.android.erliaorio.activity;

import com.live.android.erliaorio.widget.ChatVoiceButton;

/**
 * Stores the recording on the activity and immediately requests that it be sent.
 */
class VoiceRecordCallback implements ChatVoiceButton.RecordVoiceListener {

    final ShowVoiceInputCallback owner;

    VoiceRecordCallback(ShowVoiceInputCallback owner) {

        this.owner = owner;
    }

    public void recordSuccess(String path, int duration, String extra) {
        // Path and duration are set before requestSendMessage; sendType 2 (voice) tells the 2016
        // reply what to send.
        this.owner.activity.voicePath = path;
        this.owner.activity.voiceDuration = duration;
        this.owner.activity.requestSendMessage();
        this.owner.activity.sendType = 2;
    }

}
