package com.alipay.zoloz.toyger.algorithm;

/**
 * Stand-in for the ZOLOZ Toyger frame: an NV21 image and its size.
 */
public class FrameData {
    public byte[] data;
    public int width;
    public int height;

    public FrameData() {
    }

    public FrameData(byte[] data, int width, int height) {
        this.data = data;
        this.width = width;
        this.height = height;
    }

    /**
     * A copy that stays valid after this frame is released.
     */
    public FrameData getFrameData() {
        return new FrameData(data != null ? data.clone() : null, width, height);
    }

    public void release() {
        data = null;
    }
}
