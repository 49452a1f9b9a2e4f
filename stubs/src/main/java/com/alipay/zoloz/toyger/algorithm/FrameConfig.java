package com.alipay.zoloz.toyger.algorithm;

/**
 * Stand-in for the ZOLOZ Toyger frame settings. A brightness limit of 0 means none.
 */
public class FrameConfig {
    public final String livenessModes;
    public final float extraScale;
    public final float maxBrightness;
    public final float minBrightness;
    public final float minSharpness;
    public final float maxSharpness;
    public final boolean keepFrames;

    public FrameConfig(String livenessModes, float extraScale, float maxBrightness, float minBrightness,
                       float minSharpness, float maxSharpness, boolean keepFrames) {
        this.livenessModes = livenessModes;
        this.extraScale = extraScale;
        this.maxBrightness = maxBrightness;
        this.minBrightness = minBrightness;
        this.minSharpness = minSharpness;
        this.maxSharpness = maxSharpness;
        this.keepFrames = keepFrames;
    }
}
