package com.tencent.stat;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

import com.tencent.stat.common.UserInfo;

import java.util.UUID;

/**
 * Stand-in for the Tencent MTA service helper (com.tencent.stat): gives the analytics identity of
 * this install, a random user id kept in the app's preferences; no report is ever sent.
 */
public class StatServiceHelper {
    private static StatServiceHelper instance;
    private UserInfo userInfo;

    public static synchronized StatServiceHelper getInstance(Context context) {
        if (instance == null) {
            instance = new StatServiceHelper();
        }
        return instance;
    }

    public synchronized UserInfo getUserInfo(Context context) {
        if (userInfo == null) {
            SharedPreferences prefs = context.getSharedPreferences("mta_stat", Context.MODE_PRIVATE);
            String userId = prefs.getString("user_id", null);
            // 1 marks the install's first identity, 0 a returning one.
            int userType = 0;
            if (userId == null) {
                userId = UUID.randomUUID().toString();
                prefs.edit().putString("user_id", userId).apply();
                userType = 1;
            }
            userInfo = new UserInfo(userId, Build.MANUFACTURER + " " + Build.MODEL, userType);
        }
        return userInfo;
    }
}
