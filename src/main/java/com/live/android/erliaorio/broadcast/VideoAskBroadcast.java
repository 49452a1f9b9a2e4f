package com.live.android.erliaorio.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.live.android.erliaorio.activity.call.CallMainActivity;
import com.live.android.erliaorio.activity.voice.VoiceMainActivity;

/**
 * Receives an incoming call invitation (action com.live.android.erliaorio.action.video_ask) and
 * opens the call screen for the callee. The extras "callSignalMessageInfo" (a
 * CallSignalMessageInfo with the caller's page info) and "callType" are handed on; callType picks
 * the voice or the video call screen.
 */
public class VideoAskBroadcast extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.getExtras() == null || intent.getExtras().get("callSignalMessageInfo") == null) {
            return;
        }
        // callType 1 is a voice call (as the match requests send it), any other a video call.
        Intent callIntent = new Intent(context, intent.getIntExtra("callType", 0) == 1 ? VoiceMainActivity.class : CallMainActivity.class);
        callIntent.putExtras(intent.getExtras());
        // The callee answers, so the accept button is shown.
        callIntent.putExtra("fromAsk", false);
        callIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(callIntent);
    }
}
