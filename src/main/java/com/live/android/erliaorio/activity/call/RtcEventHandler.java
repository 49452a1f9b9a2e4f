package com.live.android.erliaorio.activity.call;

import android.os.Message;

import io.agora.rtc.IRtcEngineEventHandler;

/**
 * Engine events of a call screen. They arrive on the engine's thread, so each is handed to the
 * activity's uiHandler, whose handleUiMessage reads them: 100 the own join, 101 the peer joined
 * (uid in arg1), 102 the peer's first video frame, 104 the peer left (uid in arg1).
 */
class RtcEventHandler extends IRtcEngineEventHandler {
    final CallBaseActivity activity;

    RtcEventHandler(CallBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onJoinChannelSuccess(String channel, int uid, int elapsed) {
        send(100, uid);
    }

    @Override
    public void onUserJoined(int uid, int elapsed) {
        send(101, uid);
    }

    @Override
    public void onFirstRemoteVideoDecoded(int uid, int width, int height, int elapsed) {
        send(102, uid);
    }

    @Override
    public void onUserOffline(int uid, int reason) {
        send(104, uid);
    }

    private void send(int what, int uid) {
        // The handler exists only once the screen created it; events before that are dropped.
        if (activity.uiHandler == null) {
            return;
        }
        Message msg = activity.uiHandler.obtainMessage(what);
        msg.arg1 = uid;
        activity.uiHandler.sendMessage(msg);
    }
}
