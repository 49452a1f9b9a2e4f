/*
 * Makes the status bar transparent or translucent and switches its icons to a dark style. It uses
 * MIUI and Flyme reflection hooks as well as the standard API 23 flag. The compat variants pick a
 * route by API level, and setStatusBarFontDark tries every dark-icon mechanism in turn.
 */
package com.live.android.erliaorio.utils;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class StatusBarCompat {

    @TargetApi(21)
    public static void compat(Activity activity, boolean darkFont) {
        if(Build.VERSION.SDK_INT >= 21) {
            // The content is laid out under a status bar made fully transparent by colour 0.
            activity.getWindow().getDecorView().setSystemUiVisibility(1280);
            activity.getWindow().setStatusBarColor(0);
        }
        if(darkFont) {
            setStatusBarFontDark(true, activity);
        }
    }

    @TargetApi(21)
    public static void compatTrans(Activity activity) {
        if(Build.VERSION.SDK_INT >= 21) {
            // Below API 23 this variant adds a window flag rather than setting the bar colour.
            activity.getWindow().addFlags(67108864);
            setStatusBarFontDark(true, activity);
        }
    }

    @TargetApi(21)
    public static void compat(Activity activity) {
        // API 23 and up can use a transparent colour because the light status bar flag exists from
        // that level. API 21 and 22 fall back to the window flag.
        if(Build.VERSION.SDK_INT >= 23) {
            activity.getWindow().getDecorView().setSystemUiVisibility(1280);
            activity.getWindow().setStatusBarColor(0);
            setStatusBarFontDark(true, activity);
        } else if(Build.VERSION.SDK_INT >= 21) {
            activity.getWindow().addFlags(67108864);
            setStatusBarFontDark(true, activity);
        }
    }

    public static int getStatusBarHeight(Context context) {
        int height = 0;
        // getIdentifier returns 0 when the platform dimen is missing, leaving the height at 0.
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if(resourceId > 0) {
            height = context.getResources().getDimensionPixelSize(resourceId);
        }
        return height;
    }

    /**
     * Each vendor attempt has its own try, so a missing class or field on other ROMs only prints a
     * stack trace, and the next mechanism still runs.
     */
    public static void setStatusBarFontDark(boolean dark, Activity activity) {
        // MIUI
        try {
            Window window = activity.getWindow();
            Class<?> windowClass = activity.getWindow().getClass();
            Class layoutParamsClass = Class.forName("android.view.MiuiWindowManager$LayoutParams");
            int darkModeFlag = layoutParamsClass.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE").getInt(layoutParamsClass);
            // setExtraFlags takes (value, mask): passing the flag in both sets it, while passing 0
            // with the flag as mask clears only that bit.
            Method setExtraFlags = windowClass.getMethod("setExtraFlags", new Class[]{Integer.TYPE, Integer.TYPE});
            if (dark) {
                setExtraFlags.invoke(window, darkModeFlag, darkModeFlag);//状态栏透明且黑色字体
            } else {
                setExtraFlags.invoke(window, 0, darkModeFlag);//清除黑色字体
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Flyme
        try {
            Window window = activity.getWindow();
            WindowManager.LayoutParams lp = window.getAttributes();
            Field darkFlag = WindowManager.LayoutParams.class
                    .getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON");
            Field meizuFlags = WindowManager.LayoutParams.class
                    .getDeclaredField("meizuFlags");
            darkFlag.setAccessible(true);
            meizuFlags.setAccessible(true);
            // The flag constant is static, so no instance is needed. For example, bit 0x200 on
            // meizuFlags 0x1 gives 0x201 when dark and 0x1 when cleared.
            int bit = darkFlag.getInt(null);
            int value = meizuFlags.getInt(lp);
            if (dark) {
                value |= bit;
            } else {
                value &= ~bit;
            }
            meizuFlags.setInt(lp, value);
            // Edits to the copied attributes take effect only once they are written back to the
            // window.
            window.setAttributes(lp);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (Build.VERSION.SDK_INT >= 23) {
            if (dark) {
                // This replaces the whole visibility mask, so the layout-fullscreen flag is
                // repeated to keep content drawn under the bar.
                activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }
        }
    }

}
