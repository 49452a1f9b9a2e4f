/*
 * Holds online users keyed by uid, in insertion order, behind a lazily created singleton. getUsers
 * returns a new list in that order. markGreeted sets greet to 1 on the stored entry with the same
 * uid and does nothing when no entry matches.
 */
package com.live.android.erliaorio.support;

import com.live.android.erliaorio.bean.OnlineUser;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class OnlineUserCache {
    private final Map<Long, OnlineUser> users = new LinkedHashMap<Long, OnlineUser>();
    private final Map<Long, OnlineUser> recentUsers = new LinkedHashMap<Long, OnlineUser>();
    private static OnlineUserCache instance;

    private OnlineUserCache() {
    }

    public static OnlineUserCache getInstance() {
        if (instance == null) {
            instance = new OnlineUserCache();
        }
        return instance;
    }



    public List<OnlineUser> getUsers() {
        List<OnlineUser> userList = new ArrayList<>();
        for (Map.Entry<Long, OnlineUser> entry : users.entrySet()) {
            userList.add(entry.getValue());
        }
        return userList;
    }
    public void markGreeted(OnlineUser user) {
        if (users.get(user.getUid()) != null) {
            users.get(user.getUid()).setGreet(1);
        }
    }
}
