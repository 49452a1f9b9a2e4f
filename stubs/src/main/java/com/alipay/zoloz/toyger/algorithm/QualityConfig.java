package com.alipay.zoloz.toyger.algorithm;

/**
 * Stand-in for the ZOLOZ Toyger face quality settings, in the order AlgorithmConfig passes them.
 */
public class QualityConfig {
    public final float occlusionThreshold;
    public final float eyeThreshold;
    public final float brightnessThreshold;
    public final float pitchLimit;
    public final float maxRoll;
    public final float mouthThreshold;
    public final float qualityScale;
    public final float maxFrames;
    public final float pitchThreshold;
    public final float blurLimit;
    public final float noiseLimit;
    public final float yawThreshold;
    public final float rollThreshold;
    public final float minScore;
    public final float minYaw;
    public final float minRoll;
    public final float qualityRatio;
    public final int minFrameCount;

    public QualityConfig(float occlusionThreshold, float eyeThreshold, float brightnessThreshold,
                         float pitchLimit, float maxRoll, float mouthThreshold, float qualityScale,
                         float maxFrames, float pitchThreshold, float blurLimit, float noiseLimit,
                         float yawThreshold, float rollThreshold, float minScore, float minYaw,
                         float minRoll, float qualityRatio, int minFrameCount) {
        this.occlusionThreshold = occlusionThreshold;
        this.eyeThreshold = eyeThreshold;
        this.brightnessThreshold = brightnessThreshold;
        this.pitchLimit = pitchLimit;
        this.maxRoll = maxRoll;
        this.mouthThreshold = mouthThreshold;
        this.qualityScale = qualityScale;
        this.maxFrames = maxFrames;
        this.pitchThreshold = pitchThreshold;
        this.blurLimit = blurLimit;
        this.noiseLimit = noiseLimit;
        this.yawThreshold = yawThreshold;
        this.rollThreshold = rollThreshold;
        this.minScore = minScore;
        this.minYaw = minYaw;
        this.minRoll = minRoll;
        this.qualityRatio = qualityRatio;
        this.minFrameCount = minFrameCount;
    }
}
