/*
 * Acts as a custom Agora video source that reports byte-array frames and mirrors the engine's
 * lifecycle into BeautySettingActivity. onInitialize hands the activity the frame consumer that
 * frames are pushed into, onStart sets the activity's publishing flag, and onStop or onDispose
 * clear it. Capture type and content hint both report 0.
 */
package com.live.android.erliaorio.activity.me.work;

import io.agora.rtc.mediaio.IVideoFrameConsumer;
import io.agora.rtc.mediaio.IVideoSource;
import io.agora.rtc.mediaio.MediaIO;

class BeautySettingVideoSource
        implements IVideoSource {
    final BeautySettingActivity activity;

    BeautySettingVideoSource(BeautySettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getBufferType() {
        return MediaIO.BufferType.BYTE_ARRAY.intValue();
    }


    @Override
    public int getCaptureType() {
        return 0;
    }


    @Override
    public int getContentHint() {
        return 0;
    }


    @Override
    public void onDispose() {
        this.activity.publishing = false;
    }


    @Override
    public boolean onInitialize(IVideoFrameConsumer consumer) {
        this.activity.frameConsumer = consumer;
        return true;
    }


    @Override
    public boolean onStart() {
        this.activity.publishing = true;
        return true;
    }


    @Override
    public void onStop() {
        this.activity.publishing = false;
    }
}
