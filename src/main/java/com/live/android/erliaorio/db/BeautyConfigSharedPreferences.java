package com.live.android.erliaorio.db;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Shared-preferences file "beauty_config": the beauty and filter levels chosen in the beauty
 * settings, e.g. "blur_3" or "filter_2" as floats and "beauty_type" as an int.
 */
public class BeautyConfigSharedPreferences {
    private static final String SHARED_PREFERENCE_NAME = "beauty_config";

    private SharedPreferences preferences;

    public BeautyConfigSharedPreferences(Context context) {
        preferences = context.getSharedPreferences(SHARED_PREFERENCE_NAME, Context.MODE_PRIVATE);
    }

    public void setBeautyConfig(String key, float value) {
        preferences.edit().putFloat(key, value).commit();
    }

    public float getBeautyConfig(String key, float defValue) {
        return preferences.getFloat(key, defValue);
    }

    public void setBeautyConfigInt(String key, int value) {
        preferences.edit().putInt(key, value).commit();
    }

    public int getBeautyConfigInt(String key, int defValue) {
        return preferences.getInt(key, defValue);
    }
}
