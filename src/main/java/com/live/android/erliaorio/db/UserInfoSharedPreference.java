/*
 * Persists the signed-in user's profile, login key and messaging connection settings in two
 * private SharedPreferences files, and reads them back with defaults. The generic typed getters
 * and setters work on the "user" file. saveUserInfoLoginRegister and saveUserInfoMe copy fields
 * out of a UserDetailInfo, and getUserInfo rebuilds a UserBaseInfo from those same keys.
 * Connection settings live apart in "client_preferences": saveImConnectInfo writes them,
 * getImConnectInfo reads them, and clearUserInfo clears them together with the user file. A whole
 * UserDetailInfo can also be kept as JSON text under one key.
 */
package com.live.android.erliaorio.db;

import android.content.Context;
import android.content.SharedPreferences;

import com.live.android.erliaorio.bean.ImConnectInfo;
import com.live.android.erliaorio.bean.UserAnchorInfo;
import com.live.android.erliaorio.bean.UserBaseInfo;
import com.live.android.erliaorio.bean.UserDetailInfo;
import com.live.android.erliaorio.utils.GsonTools;
import com.live.android.erliaorio.utils.SharedPreferencesUtil;
import com.live.android.erliaorio.utils.StringUtils;

public class UserInfoSharedPreference implements UserInfoConfig {
    /**
     * Name of the preferences file used by every method here except the connection-settings
     * methods, which use "client_preferences".
     */
    private static final String SHARED_PREFERENCE_NAME = "user";
    /**
     * Key under which saveUserDetailString stores, and getUserDetailInfo reads, a whole
     * UserDetailInfo as JSON text.
     */
    private static final String USER_DETAIL = "USER_DETAIL";

    public static void saveUserInfoInt(Context context, String key, int value) {
        SharedPreferences sp = context.getSharedPreferences(SHARED_PREFERENCE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putInt(key, value);
        // commit writes to disk before returning, unlike the apply calls elsewhere in this class;
        // its success flag is dropped.
        editor.commit();
    }

    /**
     * Returns defValue when the key is absent; a key stored with another type makes getInt throw
     * ClassCastException.
     */
    public static int getUserInfoInt(Context context, String key, int defValue) {
        SharedPreferences sp = context.getSharedPreferences(SHARED_PREFERENCE_NAME, Context.MODE_PRIVATE);
        int uid = sp.getInt(key, defValue);
        return uid;
    }

    public static void saveUserInfoLong(Context context, String key, long value) {
        SharedPreferences sp = context.getSharedPreferences(SHARED_PREFERENCE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putLong(key, value);
        editor.commit();
    }

    public static void saveUserInfoBoolean(Context context, String key, boolean value) {
        SharedPreferences sp = context.getSharedPreferences(SHARED_PREFERENCE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putBoolean(key, value);
        editor.commit();
    }

    public static boolean getUserInfoBool(Context context, String key, boolean defValue) {
        SharedPreferences sp = context.getSharedPreferences(SHARED_PREFERENCE_NAME, Context.MODE_PRIVATE);
        boolean value = sp.getBoolean(key, defValue);
        return value;
    }

    public static long getUserInfoLong(Context context, String key, long defValue) {
        SharedPreferences sp = context.getSharedPreferences(SHARED_PREFERENCE_NAME, Context.MODE_PRIVATE);
        long value = sp.getLong(key, defValue);
        return value;
    }

    public static void saveUserInfoString(Context context, String key, String value) {
        SharedPreferences sp = context.getSharedPreferences(SHARED_PREFERENCE_NAME,
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString(key, value);
        editor.commit();
    }

    public static String getUserInfoString(Context context, String key, String defValue) {
        SharedPreferences sp = context.getSharedPreferences(SHARED_PREFERENCE_NAME,
                Context.MODE_PRIVATE);
        String value = sp.getString(key, defValue);
        return value;
    }

    /**
     * Stores the raw JSON text that getUserDetailInfo parses later; apply returns at once and
     * writes in the background.
     */
    public static void saveUserDetailString(Context context, String value) {
        SharedPreferences sp = context.getSharedPreferences(SHARED_PREFERENCE_NAME,
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString(USER_DETAIL, value);
        editor.apply();
    }

    /**
     * Copies a login or registration response into the user file in one commit, so ud must not be
     * null. A blank loginKey is skipped so the stored one survives, and a null user leaves its
     * profile keys untouched. The other fields are written as given. The anchor is handed to
     * SharedPreferencesUtil as JSON, and the connection settings are saved last, into their own
     * file.
     */
    public static void saveUserInfoLoginRegister(Context context, UserDetailInfo ud) {
        SharedPreferences sp = context.getSharedPreferences(SHARED_PREFERENCE_NAME,
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        if (!StringUtils.isBlank(ud.getLoginKey())) {
            editor.putString("loginKey", ud.getLoginKey());
        }
        editor.putString("inviteUrl", ud.getInviteUrl());
        editor.putString("consortiaUrl", ud.getConsortiaUrl());
        editor.putInt("new_fan_num", ud.getNewFansNum());
        UserAnchorInfo anchor = ud.getAnchor();
        UserBaseInfo user = ud.getUser();
        if (user != null) {
            // Of the two profile savers only this one writes uid, so a later saveUserInfoMe
            // refresh keeps the uid stored at login.
            editor.putLong("uid", user.getUid());
            editor.putLong("shortID", user.getShortId());
            editor.putString("name", user.getName());
            editor.putString("head", user.getHead());
            editor.putString("head_hd", user.getHeadHD());
            editor.putString("birthday", user.getBirthday());
            editor.putInt("age", user.getAge());
            editor.putInt("star_sign", user.getStarSign());
            editor.putInt("gender", user.getGender());
            editor.putString("about", user.getAbout());
            editor.putString("phone", user.getNumber());
            editor.putInt("userType", user.getUserType());
            editor.putInt("jewel", user.getJewel());
            editor.putInt("doNotDisturb", user.getDoNotDisturb());
            editor.putInt("fans_num", user.getFansNum());
            editor.putInt("follow_num", user.getFollowNum());
        }

        if (anchor != null) {
            SharedPreferencesUtil.saveData(context, "ANCHOR_DATA",
                    GsonTools.toJson(anchor));
        }
        // anchorStatus is written whether or not an anchor is present.
        editor.putInt("anchorStatus", ud.getAnchorStatus());
        editor.commit();

        // Runs after the user-file commit; a null ImSetting leaves the stored connection settings
        // as they were.
        saveImConnectInfo(context, ud.getImSetting());
    }

    /**
     * Writes the connection settings into "client_preferences"; when b is null it returns without
     * changing anything.
     */
    private static void saveImConnectInfo(Context context, final ImConnectInfo b) {
        if (b == null) {
            return;
        }
        SharedPreferences sp = context.getSharedPreferences("client_preferences",
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString("mqtt_host", b.getUrl());
        editor.putInt("mqtt_port_tcp", b.getPort());
        editor.putString("mqtt_clientid", b.getClientId());
        editor.putString("mqtt_username", b.getUserName());
        editor.putString("mqtt_pwd", b.getPwd());
        editor.apply();
    }

    /**
     * Returns a new object on each call. Missing keys fall back to empty strings and port 1883, so
     * before any save the host and credentials come back empty.
     */
    public static ImConnectInfo getImConnectInfo(Context context) {
        SharedPreferences sp = context.getSharedPreferences("client_preferences",
                Context.MODE_PRIVATE);
        ImConnectInfo b = new ImConnectInfo();
        b.setUrl(sp.getString("mqtt_host", ""));
        b.setPort(sp.getInt("mqtt_port_tcp", 1883));
        b.setClientId(sp.getString("mqtt_clientid", ""));
        b.setUserName(sp.getString("mqtt_username", ""));
        b.setPwd(sp.getString("mqtt_pwd", ""));
        return b;
    }

    /**
     * Empties the whole "client_preferences" file, not only the keys that saveImConnectInfo
     * writes.
     */
    public static void clearImConnectInfo(Context context) {
        SharedPreferences sp = context.getSharedPreferences("client_preferences",
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.clear();
        editor.commit();
    }

    /**
     * Refreshes the profile from a UserDetailInfo without touching uid, loginKey, the URLs or the
     * connection settings. Unlike the login path, it stores the anchor's authenticate and
     * anchorLevel as plain ints, which getUserInfo reads back. It uses apply, so the write
     * finishes in the background.
     */
    public static void saveUserInfoMe(Context context, UserDetailInfo ud) {
        SharedPreferences sp = context.getSharedPreferences(SHARED_PREFERENCE_NAME,
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        UserAnchorInfo anchor = ud.getAnchor();
        UserBaseInfo user = ud.getUser();
        editor.putInt("new_fan_num", ud.getNewFansNum());
        if (user != null) {
            editor.putLong("shortID", user.getShortId());
            editor.putString("name", user.getName());
            editor.putString("head", user.getHead());
            editor.putString("head_hd", user.getHeadHD());
            editor.putString("birthday", user.getBirthday());
            editor.putInt("age", user.getAge());
            editor.putInt("star_sign", user.getStarSign());
            editor.putInt("gender", user.getGender());
            editor.putString("about", user.getAbout());
            editor.putString("phone", user.getNumber());
            editor.putInt("userType", user.getUserType());
            editor.putInt("jewel", user.getJewel());
            editor.putInt("doNotDisturb", user.getDoNotDisturb());
            editor.putInt("fans_num", user.getFansNum());
            editor.putInt("follow_num", user.getFollowNum());
        }

        if (anchor != null) {
            editor.putInt("authenticate", anchor.getAuthenticate());
            editor.putInt("anchorLevel", anchor.getAnchorLevel());
        }
        editor.putInt("anchorStatus", ud.getAnchorStatus());
        editor.apply();
    }

    /**
     * Returns null for a null context or when nothing was saved under USER_DETAIL; otherwise it
     * parses the stored JSON with GsonTools.
     */
    public static UserDetailInfo getUserDetailInfo(Context context) {
        if (context == null) {
            return null;
        }
        SharedPreferences sp = context.getSharedPreferences(SHARED_PREFERENCE_NAME,
                Context.MODE_PRIVATE);
        String userDetailString = sp.getString(USER_DETAIL, null);
        if (userDetailString == null) {
            return null;
        }
        return GsonTools.fromJson(userDetailString, UserDetailInfo.class);
    }

    /**
     * Builds a fresh UserBaseInfo from the stored keys. Defaults are 0 or empty strings, except
     * age, which defaults to 1. A caller gets uid 0 when no user was ever saved.
     */
    public static UserBaseInfo getUserInfo(Context context) {
        UserBaseInfo info = new UserBaseInfo();
        SharedPreferences sp = context.getSharedPreferences(SHARED_PREFERENCE_NAME,
                Context.MODE_PRIVATE);
        info.setUid(sp.getLong("uid", 0));
        info.setHeadHD(sp.getString("head_hd", ""));
        info.setHead(sp.getString("head", ""));
        info.setName(sp.getString("name", ""));
        info.setGender(sp.getInt("gender", 0));
        info.setAbout(sp.getString("about", ""));
        info.setBirthday(sp.getString("birthday", ""));
        info.setFollowNum(sp.getInt("follow_num", 0));
        info.setFansNum(sp.getInt("fans_num", 0));
        info.setStarSign(sp.getInt("star_sign", 0));
        info.setAge(sp.getInt("age", 1));
        info.setShortId(sp.getLong("shortID", 0));
        info.setJewel(sp.getInt("jewel", 0));
        // Of the two profile savers, only saveUserInfoMe writes authenticate and anchorLevel.
        info.setAuthenticate(sp.getInt("authenticate", 0));
        info.setAnchorLevel(sp.getInt("anchorLevel", 0));
        info.setUserType(sp.getInt("userType", 0));
        return info;
    }

    /**
     * 删除指定的用户信息项
     */
    public static void clearChildUserInfo(Context context, String key) {
        SharedPreferences sp = context.getSharedPreferences(SHARED_PREFERENCE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.remove(key);
        editor.apply();
    }

    /**
     * Clears every key in the user file with a blocking commit, including uid and loginKey, then
     * empties the connection settings as well.
     */
    public static void clearUserInfo(Context context) {
        SharedPreferences sp = context.getSharedPreferences(SHARED_PREFERENCE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.clear();
        editor.commit();
        clearImConnectInfo(context);
    }
}
