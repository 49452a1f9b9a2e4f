/*
 * Loads online users for one hour and day offset from the activity's DAO, then hands the list to
 * the activity's handler as message 2334.
 */
package com.live.android.erliaorio.activity;

import android.os.Message;

import com.live.android.erliaorio.bean.OnlineUser;

import java.util.List;

class OnlineUserLoadRunnable implements Runnable {
    final OnlineUserActivity activity;
    final int hour;
    final int dayOffset;

    OnlineUserLoadRunnable(OnlineUserActivity activity, int hour, int dayOffset) {
        this.activity = activity;
        this.hour = hour;
        this.dayOffset = dayOffset;
    }

    @Override
    public void run() {
        // The query runs on whatever thread runs this runnable, and only the result goes back
        // through the handler.
        List<OnlineUser> onlineUsers = activity.onlineUserDao.getOnlineUserListByHour(hour, dayOffset);
        Message msg = Message.obtain();
        msg.obj = onlineUsers;
        msg.what = 2334;
        // The list travels in msg.obj, so the handler has to cast it back to a list of OnlineUser.
        activity.handler.sendMessage(msg);
    }
}
