package com.chuanglan.shanyan_sdk.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * Stand-in for the Shanyan SDK screen helpers (com.chuanglan.shanyan_sdk.utils).
 */
public class DensityUtil {

    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static void showToast(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }
}
