package com.live.android.erliaorio.share;

import android.content.Context;
import android.content.SharedPreferences;

import com.live.android.erliaorio.db.UserInfoSharedPreference;

public class TencentSharePrefs {
    private static TencentSharePrefs instance;
    private SharedPreferences.Editor editor;
    private SharedPreferences prefs;

    private TencentSharePrefs(Context context) {
        init(context);
    }

    /**
     * Each call reopens the preferences file for the currently stored uid.
     */
    public static TencentSharePrefs getInstance(Context context) {
        if (instance == null) {
            instance = new TencentSharePrefs(context);
        } else {
            instance.init(context);
        }
        return instance;
    }

    // Preferences are kept per user id
    public void init(Context context) {
        // If the first setup fails, the exception is swallowed and the fields stay null, so every
        // getter and putter throws NullPointerException.
        try {
            StringBuilder sb = new StringBuilder();
            // The file name is the uid followed by "tencent_share", such as
            // "1001tencent_share". Uid 0 is used when none is stored. Mode 0 is private.
            sb.append(UserInfoSharedPreference.getUserInfoLong(context, "uid", 0L));
            sb.append("tencent_share");
            this.prefs = context.getSharedPreferences(sb.toString(), 0);
            this.editor = this.prefs.edit();
        } catch (Exception e) {
        }
    }

    public long getLong(String key, long defaultValue) {
        return this.prefs.getLong(key, defaultValue);
    }

    public String getString(String key, String defaultValue) {
        return this.prefs.getString(key, defaultValue);
    }

    public void putLong(String key, long value) {
        this.editor.putLong(key, value);
        // commit() writes synchronously and blocks the calling thread until the value is stored.
        this.editor.commit();
    }

    public void putString(String key, String value) {
        this.editor.putString(key, value);
        this.editor.commit();
    }
}
