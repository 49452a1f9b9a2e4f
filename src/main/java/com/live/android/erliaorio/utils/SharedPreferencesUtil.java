/*
 * Reads and writes single values in the private "ERLIAO_CONFIG" preferences file, choosing the
 * typed getter or putter from the runtime class of the default or value. Only Integer, Boolean,
 * String, Float and Long are handled.
 */
package com.live.android.erliaorio.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPreferencesUtil {
    private static final String FILE_NAME = "ERLIAO_CONFIG";

    public static Object getData(Context context, String key, Object defaultValue) {
        // The default decides the read type: getData(ctx, "k", 5) autoboxes to Integer and calls
        // getInt, so cast the result to that same type. A null default throws NullPointerException
        // here.
        String type = defaultValue.getClass().getSimpleName();
        SharedPreferences preferences = context.getSharedPreferences("ERLIAO_CONFIG", 0);
        if ("Integer".equals(type)) {
            return preferences.getInt(key, ((Integer) defaultValue).intValue());
        }
        if ("Boolean".equals(type)) {
            return preferences.getBoolean(key, ((Boolean) defaultValue).booleanValue());
        }
        if ("String".equals(type)) {
            return preferences.getString(key, (String) defaultValue);
        }
        if ("Float".equals(type)) {
            return preferences.getFloat(key, ((Float) defaultValue).floatValue());
        }
        if ("Long".equals(type)) {
            return preferences.getLong(key, ((Long) defaultValue).longValue());
        }
        // Other types, such as Double, return null, not the default.
        return null;
    }

    public static void saveData(Context context, String key, Object value) {
        if(context != null) {
            // A null value throws NullPointerException here; a null context skips the whole save.
            String type = value.getClass().getSimpleName();
            SharedPreferences.Editor editor = context.getSharedPreferences("ERLIAO_CONFIG", 0).edit();
            if("Integer".equals(type)) {
                editor.putInt(key, ((Integer)value).intValue());
            } else if("Boolean".equals(type)) {
                editor.putBoolean(key, ((Boolean)value).booleanValue());
            } else if("String".equals(type)) {
                editor.putString(key, (String)value);
            } else if("Float".equals(type)) {
                editor.putFloat(key, ((Float)value).floatValue());
            } else if("Long".equals(type)) {
                editor.putLong(key, ((Long)value).longValue());
            }
            // With an unsupported type nothing was put, so this commits an empty edit; apply()
            // writes to disk asynchronously.
            editor.apply();
        }
    }
}
