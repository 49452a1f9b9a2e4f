package com.live.android.erliaorio.activity.me.work;

import io.agora.rtc.IRtcEngineEventHandler;

/**
 * The beauty preview joins no channel, so no channel event reaches it.
 */
class RtcEventHandler extends IRtcEngineEventHandler {
    final BeautySettingActivity activity;

    RtcEventHandler(BeautySettingActivity activity) {
        this.activity = activity;
    }
}
