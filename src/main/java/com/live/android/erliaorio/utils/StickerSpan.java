/*
 * Draws an image span lowered to the bottom of its line, plus a 2dp offset. For baseline alignment
 * it lifts the image again by the font descent, but only when the text holds a letter or digit.
 */
package com.live.android.erliaorio.utils;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

import com.live.android.erliaorio.app.ErliaoApplication;

public class StickerSpan extends ImageSpan {

    public StickerSpan(Drawable b, int verticalAlignment) {
        super(b, verticalAlignment);
    }

    @Override
    public void draw(Canvas canvas, CharSequence text,
                     int start, int end, float x,
                     int top, int y, int bottom, Paint paint) {
        Drawable b = getDrawable();
        canvas.save();
        // This offset puts the drawable's bottom edge on the line bottom. For example, a line
        // bottom of 60 and drawable bounds bottom of 45 gives 15.
        int transY = bottom - b.getBounds().bottom;
        transY+= DisplayUtils.dip2px(ErliaoApplication.getInstance(), 2f);
        if (mVerticalAlignment == ALIGN_BASELINE) {
            int length = text.length();
            for (int i = 0; i < length; i++) {
                if (Character.isLetterOrDigit(text.charAt(i))) {//判断是否含有字母或数字
                    // Only the first letter or digit counts, so the descent is subtracted at most
                    // once whatever the text length.
                    transY -= paint.getFontMetricsInt().descent;
                    break;
                }
            }

        }
        canvas.translate(x, transY);
        b.draw(canvas);
        // Restoring undoes the translate, so text and spans drawn after this one keep the canvas
        // origin.
        canvas.restore();
    }

}
