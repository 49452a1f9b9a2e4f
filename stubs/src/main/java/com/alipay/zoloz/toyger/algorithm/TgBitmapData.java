package com.alipay.zoloz.toyger.algorithm;

/**
 * Stand-in for the ZOLOZ Toyger depth/bitmap data that comes with a frame.
 */
public class TgBitmapData {
    public byte[] data;
    public int width;
    public int height;

    public TgBitmapData(byte[] data, int width, int height) {
        this.data = data;
        this.width = width;
        this.height = height;
    }
}
