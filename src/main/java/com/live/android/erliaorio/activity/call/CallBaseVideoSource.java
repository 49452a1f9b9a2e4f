/*
 * Agora video source that lets the activity push its own frames as byte arrays. The engine's frame
 * consumer is handed to the activity, and videoPushEnabled follows the lifecycle: true after
 * onStart, false after onStop or onDispose.
 */
package com.live.android.erliaorio.activity.call;

import io.agora.rtc.mediaio.IVideoFrameConsumer;
import io.agora.rtc.mediaio.IVideoSource;
import io.agora.rtc.mediaio.MediaIO;

class CallBaseVideoSource implements IVideoSource {
    final CallBaseActivity activity;
    CallBaseVideoSource(CallBaseActivity activity){
        this.activity=activity;
    }
    /** Video Source **/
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
        activity.videoPushEnabled = false;
    }

    @Override
    public boolean onInitialize(IVideoFrameConsumer iVideoFrameConsumer) {
        // The stored consumer is what frames are pushed into, and nothing here clears it when the
        // source stops or is disposed. Returning true reports that initialization succeeded.
        activity.frameConsumer = iVideoFrameConsumer;
        return true;
    }

    @Override
    public boolean onStart() {
        activity.videoPushEnabled = true;
        return true;
    }

    @Override
    public void onStop() {
        activity.videoPushEnabled = false;
    }
}
