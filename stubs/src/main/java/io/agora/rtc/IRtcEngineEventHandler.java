package io.agora.rtc;

/**
 * Stand-in for Agora RTC's event handler (io.agora.rtc.IRtcEngineEventHandler): the callbacks the
 * stand-in RtcEngine reports, each a no-op until the app's handler overrides it.
 */
public abstract class IRtcEngineEventHandler {

    public void onJoinChannelSuccess(String channel, int uid, int elapsed) {
    }

    public void onUserJoined(int uid, int elapsed) {
    }

    public void onFirstRemoteVideoDecoded(int uid, int width, int height, int elapsed) {
    }

    public void onUserOffline(int uid, int reason) {
    }

    public void onLeaveChannel() {
    }

    public void onError(int err) {
    }

    public void onWarning(int warn) {
    }
}
