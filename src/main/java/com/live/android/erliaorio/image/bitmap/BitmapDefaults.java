/*
 * Target width, and fallback for zero sizes, used by the bitmap scaler, in pixels.
 */
package com.live.android.erliaorio.image.bitmap;

public class BitmapDefaults {
    public static int defaultWidth = 640;
    public static int defaultHeight = 640;

}
