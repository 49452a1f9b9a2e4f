package com.live.android.erliaorio.activity.call;

import android.os.Message;

import io.agora.rtc.IRtcEngineEventHandler;

/**
 * Passes the call channel's events to the activity's uiHandler: 100 when this side has joined,
 * 101 with the remote uid in arg1 when the other side joins, 102 when its first video frame is
 * decoded.
 */
class RtcEventHandler extends IRtcEngineEventHandler {
    final CallBaseActivity activity;

    RtcEventHandler(CallBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onJoinChannelSuccess(String channel, int uid, int elapsed) {
        activity.uiHandler.sendEmptyMessage(100);
    }

    @Override
    public void onUserJoined(int uid, int elapsed) {
        Message msg = activity.uiHandler.obtainMessage(101);
        msg.arg1 = uid;
        activity.uiHandler.sendMessage(msg);
    }

    @Override
    public void onFirstRemoteVideoDecoded(int uid, int width, int height, int elapsed) {
        activity.uiHandler.sendEmptyMessage(102);
    }
}
