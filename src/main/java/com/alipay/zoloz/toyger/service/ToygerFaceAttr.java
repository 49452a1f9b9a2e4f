package com.alipay.zoloz.toyger.service;

import android.graphics.RectF;

import com.alipay.zoloz.toyger.ToygerAttr;
import com.alipay.zoloz.toyger.algorithm.TgFaceAttr;

public class ToygerFaceAttr extends TgFaceAttr implements ToygerAttr {
    public boolean isEnabled() {
        return this.enabled;
    }


    public ToygerFaceAttr() {
    }

    /**
     * Copies face attributes. The face region is flipped horizontally only when mirror is true,
     * as are the key points. For example, left 0.2 and right 0.5 become 0.5 and 0.8.
     */
    public ToygerFaceAttr(ToygerFaceAttr source, boolean mirror) {
        super(source);
        if (mirror) {
            RectF region = source.faceRegion;
            this.faceRegion = new RectF(1.0F - region.right, region.top, 1.0F - region.left, region.bottom);
        }

        if (source != null) {
            float[] points = source.keyPoints;
            if (points != null) {
                // Always ten values, filled from the source.
                float[] result = new float[10];
                if (mirror) {
                    // the first five values are flipped horizontally, with left and right points swapped
                    result[0] = 1.0F - points[1];
                    result[1] = 1.0F - points[0];
                    result[2] = 1.0F - points[2];
                    result[3] = 1.0F - points[4];
                    result[4] = 1.0F - points[3];
                    result[5] = points[5];
                    result[6] = points[6];
                    result[7] = points[7];
                    result[8] = points[8];
                    result[9] = points[9];
                } else {
                    System.arraycopy(points, 0, result, 0, Math.min(points.length, result.length));
                }
                this.keyPoints = result;
                return;
            }
        }
        // A null source yields ten zero key points.
        this.keyPoints = source != null ? source.keyPoints : new float[10];
    }
}
