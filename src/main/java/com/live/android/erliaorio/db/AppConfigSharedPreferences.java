/*
 * Wraps one private preferences file with typed static setters and getters, all keyed by
 * caller-chosen strings, plus two helpers that keep the splash advert and the guide picture URLs
 * as JSON text under their own keys. Every write goes through commit, so the value is on disk when
 * the call returns. The JSON helpers read with a blank default, so a key never written decodes to
 * null for the advert and to an empty list for the URLs.
 */
package com.live.android.erliaorio.db;

import android.content.Context;
import android.content.SharedPreferences;

import com.live.android.erliaorio.bean.BannerInfo;
import com.live.android.erliaorio.utils.GsonTools;
import com.live.android.erliaorio.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Shared-preferences file "app_config" holding settings of the app and the device, kept across
 * logins (request_url, channel, version, ...). Read each key with the getter matching the type it
 * was stored with.
 */
public class AppConfigSharedPreferences {
    private static final String SHARED_PREFERENCE_NAME = "app_config";
    private static final String ADV_INFO = "ADV_INFO";
    private static final String GUIDE_URL = "GUIDE_URL";

    /**
     * Opens the file by name on each call; Android keeps one shared instance per file name within
     * the process, so repeated calls see the same data.
     */
    private static SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences(SHARED_PREFERENCE_NAME, Context.MODE_PRIVATE);
    }

    public static void setAppInfoString(Context context, String key, String value) {
        // commit writes synchronously on the calling thread, unlike apply, so the setters block
        // until the file is written.
        getPreferences(context).edit().putString(key, value).commit();
    }

    public static String getAppInfoString(Context context, String key, String defValue) {
        // A key stored with another type makes the typed getter throw ClassCastException rather
        // than return defValue.
        return getPreferences(context).getString(key, defValue);
    }

    public static void setAppInfoInt(Context context, String key, int value) {
        getPreferences(context).edit().putInt(key, value).commit();
    }

    public static int getAppInfoInt(Context context, String key, int defValue) {
        return getPreferences(context).getInt(key, defValue);
    }

    public static void setAppInfoLong(Context context, String key, long value) {
        getPreferences(context).edit().putLong(key, value).commit();
    }

    public static long getAppInfoLong(Context context, String key, long defValue) {
        return getPreferences(context).getLong(key, defValue);
    }

    public static void setAppInfoBoolean(Context context, String key, boolean value) {
        getPreferences(context).edit().putBoolean(key, value).commit();
    }

    public static boolean getAppInfoBoolean(Context context, String key, boolean defValue) {
        return getPreferences(context).getBoolean(key, defValue);
    }

    /**
     * The splash advert, stored as JSON.
     */
    public static void setAdvInfo(Context context, BannerInfo bannerInfo) {
        setAppInfoString(context, ADV_INFO, GsonTools.toJson(bannerInfo));
    }

    /**
     * Null when no advert is stored.
     */
    public static BannerInfo getAdvInfo(Context context) {
        // The blank default makes a missing key and a cleared key both lead to the null return
        // below.
        String json = getAppInfoString(context, ADV_INFO, "");
        if (StringUtils.isBlank(json)) {
            return null;
        }
        return GsonTools.fromJson(json, BannerInfo.class);
    }

    public static void clearAdvInfo(Context context) {
        // After removal getAdvInfo returns null until setAdvInfo stores a new advert.
        getPreferences(context).edit().remove(ADV_INFO).commit();
    }

    /**
     * The anchor guide picture URLs, stored as a JSON array.
     */
    public static void setGuideUrl(Context context, List<String> urls) {
        // A null list is stored as an empty JSON array, so a later getGuideUrl yields an empty
        // list instead of null.
        setAppInfoString(context, GUIDE_URL, GsonTools.toJson(urls == null ? new ArrayList<String>() : urls));
    }

    /**
     * An empty list when none is stored.
     */
    public static List<String> getGuideUrl(Context context) {
        String json = getAppInfoString(context, GUIDE_URL, "");
        if (StringUtils.isBlank(json)) {
            return new ArrayList<>();
        }
        return GsonTools.toList(json, String.class);
    }
}
