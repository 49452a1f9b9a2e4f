/*
 * Converts dp and sp to pixels with the display metrics, and reads the screen width and status bar
 * height; all static, with no state.
 */
package com.live.android.erliaorio.utils;

import android.content.Context;
import android.content.res.Resources;

public class DisplayUtils {

    public static int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to the nearest pixel: 10dp at density 2.75 is 27.5
        // + 0.5, which gives 28px.
        return (int) (dpValue * scale + 0.5f);
    }

    public static int sp2px(Context context, float spValue) {
        float fontScale = context.getResources().getDisplayMetrics().scaledDensity;
        return (int) (spValue * fontScale + 0.5f);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * Read from the system dimen status_bar_height; 0 when the system has none.
     */
    public static int getStatusBarHeight() {
        // Resources.getSystem() needs no context, so it reads the framework dimen directly.
        Resources resources = Resources.getSystem();
        int resourceId = resources.getIdentifier("status_bar_height", "dimen", "android");
        return resourceId > 0 ? resources.getDimensionPixelSize(resourceId) : 0;
    }
}
