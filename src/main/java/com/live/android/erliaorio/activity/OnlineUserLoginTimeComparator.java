/*
 * Orders online users by login time, newest first: a user with loginTime 200 sorts before one with
 * 100, and equal times compare as 0.
 */
package com.live.android.erliaorio.activity;

import com.live.android.erliaorio.bean.OnlineUser;

import java.util.Comparator;

class OnlineUserLoginTimeComparator implements Comparator<OnlineUser> {

    final OnlineUserActivity activity;

    OnlineUserLoginTimeComparator(OnlineUserActivity activity) {

        this.activity = activity;
    }

    public int compare(OnlineUser o1, OnlineUser o2) {
        return o2.getLoginTime() > o1.getLoginTime() ? 1 : (o2.getLoginTime() < o1.getLoginTime() ? -1 : 0);
    }

}
