/*
 * Base for frame consumers built on ImageHolder. Subclasses supply parameter processing, result
 * handling, a validity check and raw frame bytes. toRect converts a normalized face region into
 * pixel coordinates.
 */
package com.alipay.zoloz.toyger.service;

import android.graphics.Rect;
import android.graphics.RectF;

import com.alipay.zoloz.toyger.algorithm.FrameData;
import com.alipay.zoloz.toyger.image.ImageHolder;

import java.util.Map;

public abstract class FaceCallback extends ImageHolder<Object> {
    public String name;
    public float ratio;
    public boolean enabled;

    /**
     * Never returns normally: ThrowHelper.throwError is called, and if it returns, throw null
     * raises a NullPointerException.
     */
    public byte[] getData() {
        ThrowHelper.throwError();
        throw null;
    }

    public abstract Map<String, Object> process(Map<String, Object> params);

    public abstract void onResult(FrameData frameData);

    public abstract boolean isValid();

    public abstract byte[] getFrame();

    /**
     * Region edges are fractions of the frame; with width 100 and left 0.2, right 0.5, mirroring
     * gives pixels 50 to 80, otherwise 20 to 50. The int casts truncate toward zero.
     */
    public static Rect toRect(RectF region, int width, int height, int orientation, boolean mirror) {
        if (mirror) {
            return new Rect((int)((1.0F - region.right) * (float)width), (int)(region.top * (float)height), (int)((1.0F - region.left) * (float)width), (int)(region.bottom * (float)height));
        } else {
            return new Rect((int)(region.left * (float)width), (int)(region.top * (float)height), (int)(region.right * (float)width), (int)(region.bottom * (float)height));
        }
    }
}
