package com.tencent.stat.common;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Build;

import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the Tencent MTA session environment (com.tencent.stat.common): writes the device
 * and app environment of a session into the event.
 */
public class SessionEnvWriter {
    private final Context context;

    public SessionEnvWriter(Context context) {
        this.context = context;
    }

    public void write(JSONObject json) throws JSONException {
        json.put("os", "Android " + Build.VERSION.RELEASE);
        json.put("md", Build.MODEL);
        json.put("mf", Build.MANUFACTURER);
        json.put("lg", Locale.getDefault().toString());
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            JsonUtil.putString(json, "av", info.versionName);
        } catch (Exception ignore) {
        }
    }
}
