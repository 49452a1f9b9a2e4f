package com.uuzuche.lib_zxing.activity;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * Stand-in for zxing-library's set-up (com.uuzuche.lib_zxing.activity): records the screen's
 * size and density, which the library's scanning screens size themselves by.
 */
public class ZXingLibrary {
    static int screenWidthPixels;
    static int screenHeightPixels;
    static float density;

    private ZXingLibrary() {
    }

    public static void initDisplayOpinion(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        screenWidthPixels = metrics.widthPixels;
        screenHeightPixels = metrics.heightPixels;
        density = metrics.density;
    }
}
