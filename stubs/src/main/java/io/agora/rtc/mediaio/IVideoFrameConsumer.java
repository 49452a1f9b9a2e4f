package io.agora.rtc.mediaio;

/**
 * Stand-in for Agora RTC's frame sink (io.agora.rtc.mediaio.IVideoFrameConsumer).
 */
public interface IVideoFrameConsumer {
    void consumeByteArrayFrame(byte[] data, int format, int width, int height, int rotation, long timestamp);
}
