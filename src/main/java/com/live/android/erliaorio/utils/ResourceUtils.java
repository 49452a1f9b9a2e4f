/*
 * Static shortcuts that resolve strings, colours, dimensions, arrays and drawables through the
 * application instance. Callers therefore need no Context, but the application must already exist.
 */
package com.live.android.erliaorio.utils;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import com.live.android.erliaorio.app.ErliaoApplication;

public class ResourceUtils {

    public static String getString(int resId) {
        return ErliaoApplication.getInstance().getString(resId);
    }

    public static String getString(int resId, Object... formatArgs) {
        return ErliaoApplication.getInstance().getString(resId, formatArgs);
    }

    public static int getColor(int resId) {
        return ErliaoApplication.getInstance().getResources().getColor(resId);
    }

    /**
     * Returns whole pixels from getDimensionPixelOffset, which truncates the fraction; a 10.7px
     * dimension gives 10.
     */
    public static int getDimension(int resId) {
        return ErliaoApplication.getInstance().getResources().getDimensionPixelOffset(resId);
    }

    public static String[] getStringArray(int resId) {
        return ErliaoApplication.getInstance().getResources().getStringArray(resId);
    }

    public static Drawable getDrawable(int resId) {
        return ErliaoApplication.getInstance().getResources().getDrawable(resId);
    }

    public static Resources getResources() {
        return ErliaoApplication.getInstance().getResources();
    }
}
