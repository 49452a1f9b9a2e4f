package com.flyco.tablayout;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.TypedValue;

/**
 * Part of the FlycoTabLayout stand-in (com.flyco.tablayout): colours and sizes shared by its tab
 * layouts. The indicator takes the theme's accent colour.
 */
final class TabColors {
    static final int TEXT_UNSELECTED = Color.parseColor("#999999");

    private TabColors() {
    }

    static int accent(Context context) {
        TypedArray array = context.obtainStyledAttributes(new int[]{android.R.attr.colorAccent});
        int color = array.getColor(0, Color.parseColor("#FF4956"));
        array.recycle();
        return color;
    }

    static float dp(Context context, float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                context.getResources().getDisplayMetrics());
    }
}
