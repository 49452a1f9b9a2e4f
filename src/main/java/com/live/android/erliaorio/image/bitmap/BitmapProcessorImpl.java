/*
 * Rotates and scales android.graphics.Bitmap objects, casting each Object argument to Bitmap and
 * returning null for a null input.
 */
package com.live.android.erliaorio.image.bitmap;

import android.graphics.Bitmap;
import android.graphics.Matrix;

class BitmapProcessorImpl implements BitmapProcessor {


    protected BitmapProcessorImpl() {

    }

    @Override
    public Bitmap rotate(Object bitmap, int angle) {
        if (bitmap == null) return null;

        // Negative angles become 0 instead of wrapping, and the modulo keeps the rest below 360:
        // -90 gives 0, and 450 gives 90.
        if (angle < 0) angle = 0;
        angle = angle % 360;

        Matrix matrix = new Matrix();
        matrix.postRotate(angle);
        Bitmap old = (Bitmap) bitmap;
        Bitmap bitmap2 = Bitmap.createBitmap(old, 0, 0, old.getWidth(), old.getHeight(), matrix, true);

        // The source is recycled after the copy, so callers must use only the returned bitmap.
        old.recycle();

        return bitmap2;
    }


    @Override
    public Bitmap scale(Object bitmap) {

        if (bitmap == null) return null;
        if (((Bitmap) bitmap).isRecycled()) return null;

        int w = ((Bitmap) bitmap).getWidth();
        int h = ((Bitmap) bitmap).getHeight();

        if (w == 0) {
            w = BitmapDefaults.defaultWidth;
        }
        if (h == 0) {
            h = BitmapDefaults.defaultHeight;
        }
        //按比例缩放到指定的尺寸
        float s2 = (float) (BitmapDefaults.defaultWidth + 0.0) / w;

        int width = BitmapDefaults.defaultWidth;
        // Height keeps the aspect ratio. 1280x960 gives a factor of 0.5 and so 640x480, and
        // 320x240 is enlarged to 640x480 in the same way.
        int height = (int) (h * s2);

        Bitmap bitmapScale = Bitmap.createScaledBitmap((Bitmap) bitmap, width, height, true);
        return bitmapScale;
    }

}
