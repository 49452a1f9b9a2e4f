/*
 * Rotation and fixed-width scaling of bitmaps passed as plain Object references.
 */
package com.live.android.erliaorio.image.bitmap;

import android.graphics.Bitmap;

public interface BitmapProcessor {

    Bitmap rotate(Object bitmap, int angle);

    /**
     * 将bitmap 按比例缩放到固定的宽度
     * */
    Bitmap scale(Object bitmap);
}
