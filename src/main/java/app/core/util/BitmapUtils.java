/*
 * Produces a copy of a bitmap that is first flipped top to bottom, then rotated.
 */
package app.core.util;

import android.graphics.Bitmap;
import android.graphics.Matrix;

public class BitmapUtils {
    /**
     * Returns null for a null or recycled source, or when allocation runs out of memory. For
     * example, a rotate of 180 after the flip gives a left-right mirror of the source.
     */
    public static Bitmap flipAndRotate(Bitmap srcBmp, float rotate) {
        if (srcBmp != null && !srcBmp.isRecycled()) {
            Matrix matrix = new Matrix();
            matrix.postScale(1.0f, -1.0f);// 上下翻转
            matrix.postRotate(rotate);// 再按 rotate 角度旋转

            Bitmap flipAndRotateBmp = null;
            try {
                flipAndRotateBmp = Bitmap.createBitmap(srcBmp, 0, 0, srcBmp.getWidth(),
                        srcBmp.getHeight(), matrix, false);
            } catch (OutOfMemoryError error) {
                LogUtil.error(error.toString());
            }
            return flipAndRotateBmp;
        }
        return null;
    }
}
