package com.live.android.erliaorio.activity.me.work;

import io.agora.rtc.IRtcEngineEventHandler;

/**
 * Engine events of the beauty preview. The screen joins no channel, so only the engine's errors
 * and warnings matter; they go to the screen's log.
 */
class RtcEventHandler extends IRtcEngineEventHandler {
    final BeautySettingActivity activity;

    RtcEventHandler(BeautySettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(int err) {
        activity.logData("rtc error " + err);
    }

    @Override
    public void onWarning(int warn) {
        activity.logData("rtc warning " + warn);
    }
}
