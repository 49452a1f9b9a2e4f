package io.agora.rtc.mediaio;

/**
 * Stand-in for Agora RTC's custom video source (io.agora.rtc.mediaio.IVideoSource).
 */
public interface IVideoSource {
    int getBufferType();

    int getCaptureType();

    int getContentHint();

    void onDispose();

    boolean onInitialize(IVideoFrameConsumer consumer);

    boolean onStart();

    void onStop();
}
