/*
 * Static helpers used across the app: rewriting API base URLs by reflection, stack traces as text,
 * device, version and channel info, network checks, keyboard control, and putting user status,
 * gender, level and gift tag values onto views. The only state is the channel string set at start;
 * getChannel falls back to stored preferences when it is blank.
 */
package com.live.android.erliaorio.utils;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.GradientDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.live.android.erliaorio.db.AppConfigSharedPreferences;
import com.live.android.erliaorio.net.callback.ApiUrls;
import com.live.android.erliaorio.support.DeviceParams;
import com.live.android.yy.R;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.List;

import me.grantland.widget.AutofitTextView;

/**
 * 通用工具
 */
public class CommTool {
    /**
     * Set by ErliaoApplication from the package's channel reader.
     */
    private static String channel;

    /**
     * Sign 1 is index 0, and getStarString shifts by one, so the order must stay 水瓶座 first through
     * 摩羯座 last.
     */
    private static final String[] STAR_NAMES = {"水瓶座", "双鱼座", "白羊座", "金牛座", "双子座", "巨蟹座",
            "狮子座", "处女座", "天秤座", "天蝎座", "射手座", "摩羯座"};

    /**
     * Points every URL of ApiUrls that starts with oldBase at newBase, baseUrl included. For
     * example "https://api.example/api/user/login" becomes "http://127.0.0.1:8080/api/user/login".
     */
    public static synchronized void parseServerUrl(String oldBase, String newBase) {
        // A blank oldBase would prefix-match every URL and a blank newBase would strip them, and
        // equal bases change nothing, so all three cases return early.
        if (StringUtils.isBlank(oldBase) || StringUtils.isBlank(newBase) || oldBase.equals(newBase)) {
            return;
        }
        // getDeclaredFields lists only fields declared in ApiUrls itself; the synchronized class
        // lock keeps two rewrites from interleaving.
        for (Field field : ApiUrls.class.getDeclaredFields()) {
            int modifiers = field.getModifiers();
            // Only static, non-final String fields can be rewritten: Field.set rejects final
            // fields, and instance fields have no object to read from here.
            if (!Modifier.isStatic(modifiers) || Modifier.isFinal(modifiers) || field.getType() != String.class) {
                continue;
            }
            try {
                // setAccessible is never called, so a non-public field throws
                // IllegalAccessException; it is logged and the loop goes on.
                String value = (String) field.get(null);
                if (value != null && value.startsWith(oldBase)) {
                    field.set(null, newBase + value.substring(oldBase.length()));
                }
            } catch (IllegalAccessException e) {
                // -1 logs the whole trace.
                LogDataUtils.printlnData(getErrorStack(e, -1));
            }
        }
    }

    /**
     * The stack trace as text; maxLines below 0 keeps every line.
     */
    public static String getErrorStack(Throwable e, int maxLines) {
        StringWriter writer = new StringWriter();
        // printStackTrace also writes any cause chain, so "Caused by" sections are part of the
        // text.
        e.printStackTrace(new PrintWriter(writer));
        String stack = writer.toString();
        if (maxLines < 0) {
            return stack;
        }
        // maxLines 0 gives ""; maxLines 3 keeps the exception line and the first two frames, each
        // ending with '\n'.
        String[] lines = stack.split("\n");
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < lines.length && i < maxLines; i++) {
            builder.append(lines[i]).append('\n');
        }
        return builder.toString();
    }

    public static void setChannel(String value) {
        channel = value;
    }

    /**
     * The channel set at start, else the one stored last time; "" when neither is known.
     */
    public static String getChannel(Context context) {
        // A blank in-memory value, not only null, falls back to the stored "channel" preference.
        if (StringUtils.isBlank(channel)) {
            return AppConfigSharedPreferences.getAppInfoString(context, "channel", "");
        }
        return channel;
    }

    public static int getVersionCode(Context context) {
        try {
            // The app looks up its own package; on NameNotFoundException it returns 0.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    public static String getAndroidId(Context context) {
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        // Settings may return null; callers get "" instead.
        return androidId == null ? "" : androidId;
    }

    /**
     * The device id sent as imei: the Android id, since the IMEI is not readable by apps.
     */
    public static String getDeviceId(Context context) {
        return getAndroidId(context);
    }

    /**
     * The OAID known so far; it arrives later through OaidHelper and ErliaoApplication.
     */
    public static String getOaid(Context context) {
        // Reads the shared static field; the context is not used.
        return DeviceParams.oaid == null ? "" : DeviceParams.oaid;
    }

    public static String getMobileVersion() {
        return Build.VERSION.RELEASE;
    }

    public static String getModel() {
        return Build.MODEL;
    }

    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null manager and no active network both count as not connected.
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static boolean isWifiNetWork(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        // The active network must be connected and of type TYPE_WIFI, so a connected mobile
        // network gives false.
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    /**
     * Class name of the activity on top of this app's task, "" when none is known.
     */
    public static String className(Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (manager == null) {
            return "";
        }
        // Asks for only the top task; an empty list or a null topActivity gives "".
        List<ActivityManager.RunningTaskInfo> tasks = manager.getRunningTasks(1);
        if (tasks == null || tasks.isEmpty() || tasks.get(0).topActivity == null) {
            return "";
        }
        return tasks.get(0).topActivity.getClassName();
    }

    /**
     * Opens this app's page in the system settings.
     */
    public static void goSettingPage(Context context) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.fromParts("package", context.getPackageName(), null));
        // Starting an activity from a service or application context needs FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void openKeyBord(Context context, EditText editText) {
        // Focus comes first so the input method has a target; SHOW_IMPLICIT lets the system
        // decline to show it.
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    public static void closeKeyBord(Context context, EditText editText) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // Hides by the EditText's window token, so the field need not have focus.
            imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        }
    }

    /**
     * Star sign 1 to 12 from 水瓶座 (Jan 20) on; any other value gives "".
     */
    public static String getStarString(int starSign) {
        // Keeps 0 and 13 out of the array: 1 gives index 0, 12 gives index 11.
        if (starSign < 1 || starSign > STAR_NAMES.length) {
            return "";
        }
        return STAR_NAMES[starSign - 1];
    }

    /**
     * "#RRGGBB" of an ARGB color, for HTML font tags.
     */
    public static String getColor(long color) {
        // Masks off the alpha byte: 0xFF3366CCL & 0xFFFFFF is 0x3366CC, formatted as "#3366CC".
        return String.format("#%06X", color & 0xFFFFFF);
    }

    public static void setTextColor(long color, TextView textView) {
        // The cast keeps the low 32 bits, so 0xFF3366CCL becomes the ARGB int -13408564.
        textView.setTextColor((int) color);
    }

    /**
     * Status 0 online (green), 1 busy (yellow), any other offline (gray), as a small dot.
     */
    public static void setStatusImg(int status, ImageView imageView) {
        GradientDrawable dot = new GradientDrawable();
        // Each call makes a new drawable, so views never share one dot.
        dot.setShape(GradientDrawable.OVAL);
        dot.setColor(getStatusColor(imageView.getContext(), status));
        imageView.setImageDrawable(dot);
        // Shown again because setStatusImgUserInfo may have hidden this view.
        imageView.setVisibility(View.VISIBLE);
    }

    public static void setStatusImgText(int status, ImageView imageView, TextView textView) {
        setStatusImg(status, imageView);
        // Same three cases as getStatusColor, so the text and the dot always match in color.
        textView.setText(status == 0 ? "在线" : status == 1 ? "忙碌" : "离线");
        textView.setTextColor(getStatusColor(textView.getContext(), status));
    }

    /**
     * On the profile page only an online or busy user shows the dot.
     */
    public static void setStatusImgUserInfo(int status, ImageView imageView) {
        if (status == 0 || status == 1) {
            setStatusImg(status, imageView);
        } else {
            imageView.setVisibility(View.GONE);
        }
    }

    private static int getStatusColor(Context context, int status) {
        if (status == 0) {
            return context.getResources().getColor(R.color.network_green);
        } else if (status == 1) {
            return context.getResources().getColor(R.color.network_yellow);
        }
        // Offline gray is a fixed opaque ARGB value, not a resource.
        return 0xFFB0B0B0;
    }

    /**
     * Gender 2 is female; anything else counts as male.
     */
    public static void setGenderImg(int gender, ImageView imageView) {
        imageView.setImageResource(gender == 2 ? R.drawable.tag_female : R.drawable.tag_male);
    }

    /**
     * Anchor level 0 hides the badge; a higher level shows it with the level as drawable level.
     */
    public static void setAnchorLevel(int level, ImageView imageView) {
        if (level <= 0) {
            imageView.setVisibility(View.GONE);
            return;
        }
        imageView.setVisibility(View.VISIBLE);
        // setImageLevel passes the level to the view's drawable; a level-list drawable picks its
        // item by it.
        imageView.setImageLevel(level);
    }

    public static void setAnchorLevelName(int level, AutofitTextView textView) {
        // Level 0 or less gives empty text; level 5 gives "LV5".
        textView.setText(level <= 0 ? "" : "LV" + level);
    }

    /**
     * A blank tag hides the view; otherwise the tag shows on a rounded background of tagColor.
     */
    public static void setGiftTag(String tag, int tagColor, TextView textView) {
        if (StringUtils.isBlank(tag)) {
            textView.setVisibility(View.GONE);
            return;
        }
        GradientDrawable background = new GradientDrawable();
        // 6dp in pixels: at density 3.0 the radius is 18px.
        background.setCornerRadius(DisplayUtils.dip2px(textView.getContext(), 6));
        background.setColor(tagColor);
        textView.setBackground(background);
        textView.setText(tag);
        textView.setVisibility(View.VISIBLE);
    }

    public static void setGiftUserName(String userName, TextView textView) {
        if (StringUtils.isBlank(userName)) {
            textView.setVisibility(View.GONE);
        } else {
            // Visibility is set again so that a view hidden for an earlier blank name shows this
            // one.
            textView.setText(userName);
            textView.setVisibility(View.VISIBLE);
        }
    }
}
