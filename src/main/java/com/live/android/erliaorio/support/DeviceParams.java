/*
 * Builds the JSON description of the device and session that getParamsJson returns as a string.
 * buildBaseParams fills the device fields once, and cachedParams keeps them until clearCache drops
 * them. uid and loginKey are re-read from the user preferences on every call, so a login change
 * shows up without clearing the cache. While SystemConfigManager.isAuditing() is true, the device
 * identifiers are left empty and oaid is not looked up.
 */
package com.live.android.erliaorio.support;

import android.text.TextUtils;

import com.live.android.erliaorio.app.ErliaoApplication;
import com.live.android.erliaorio.db.AppConfigSharedPreferences;
import com.live.android.erliaorio.db.UserInfoSharedPreference;
import com.live.android.erliaorio.share.SystemConfigManager;
import com.live.android.erliaorio.utils.CommTool;

import org.json.JSONException;
import org.json.JSONObject;

public class DeviceParams {

    public static boolean firstRun = true;
    public static JSONObject cachedParams;
    /**
     * Looked up on first use and reused afterwards; it stays empty while auditing, and the lookup
     * is retried on each later call while it is still empty.
     */
    public static String oaid = "";

    public static void clearCache() {
        cachedParams = null;
    }

    /**
     * Any exception while filling the object is swallowed, so the result can lack the later fields
     * but is never null.
     */
    public static JSONObject buildBaseParams() {
        JSONObject object = new JSONObject();
        try {
            object.put("osType", 0);
            object.put("channel", CommTool.getChannel(ErliaoApplication.getInstance()));
            object.put("version", CommTool.getVersionCode(ErliaoApplication.getInstance()));
            object.put("channel", CommTool.getChannel(ErliaoApplication.getInstance()));
            if (!SystemConfigManager.isAuditing()) {
                object.put("imei", CommTool.getDeviceId(ErliaoApplication.getInstance()));
                object.put("mac", "");
                object.put("androidId", CommTool.getAndroidId(ErliaoApplication.getInstance()));
            } else {
                object.put("imei", "");
                object.put("mac", "");
                object.put("androidId", "");
            }
            object.put("mobileVersion", AppConfigSharedPreferences.getAppInfoString(ErliaoApplication.getInstance(), "mobileVersion", ""));
            object.put("deviceModel", AppConfigSharedPreferences.getAppInfoString(ErliaoApplication.getInstance(), "device_model", ""));
        } catch (Exception e) {
        }
        return object;
    }

    /**
     * synchronized because it fills in the shared cachedParams; the returned string is a snapshot
     * of that object at this moment.
     */
    public static synchronized String getParamsJson() {
        if (!SystemConfigManager.isAuditing() && TextUtils.isEmpty(oaid)) {
            oaid = CommTool.getOaid(ErliaoApplication.getInstance());
        }
        if (cachedParams == null) {
            cachedParams = buildBaseParams();
        }
        try {
            cachedParams.put("uid", UserInfoSharedPreference.getUserInfoLong(ErliaoApplication.getInstance(), "uid", 0L));
            cachedParams.put("loginKey", UserInfoSharedPreference.getUserInfoString(ErliaoApplication.getInstance(), "loginKey", ""));
            cachedParams.put("oaid", oaid);
            cachedParams.put("appId", "com.live.android.yy");
        } catch (JSONException | NullPointerException e) {
            e.printStackTrace();
        }
        return cachedParams.toString();
    }
}
