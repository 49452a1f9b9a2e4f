package com.live.android.erliaorio.utils;

import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.widget.TextView;

public class DrawableUtil {

    /**
     * Puts drawableRes beside the text on the side given as a Gravity (Gravity.LEFT 3, TOP 48,
     * RIGHT 5, BOTTOM 80); the other sides are cleared. drawableRes 0 clears them all.
     */
    public static void setTextViewDrawable(TextView textView, int gravity, int drawableRes) {
        Drawable drawable = null;
        if (drawableRes != 0) {
            drawable = textView.getContext().getResources().getDrawable(drawableRes);
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        }
        textView.setCompoundDrawables(gravity == Gravity.LEFT ? drawable : null,
                gravity == Gravity.TOP ? drawable : null,
                gravity == Gravity.RIGHT ? drawable : null,
                gravity == Gravity.BOTTOM ? drawable : null);
    }
}
