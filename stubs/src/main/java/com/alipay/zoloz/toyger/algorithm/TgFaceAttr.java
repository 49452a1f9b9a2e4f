package com.alipay.zoloz.toyger.algorithm;

import android.graphics.RectF;

/**
 * Stand-in for the ZOLOZ Toyger face attributes: the face region (0 to 1 of the frame), ten key
 * point values and whether a face is present.
 */
public class TgFaceAttr {
    public RectF faceRegion = new RectF();
    public float[] keyPoints = new float[10];
    public boolean enabled;

    public TgFaceAttr() {
    }

    public TgFaceAttr(TgFaceAttr source) {
        if (source != null) {
            faceRegion = new RectF(source.faceRegion);
            keyPoints = source.keyPoints != null ? source.keyPoints.clone() : null;
            enabled = source.enabled;
        }
    }
}
