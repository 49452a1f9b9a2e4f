/*
 * Reads online users for an hour range from onlineUserDao and posts the list through the
 * activity's handler. The query can then run off the main thread, while the result is delivered on
 * the handler's thread.
 */
package com.live.android.erliaorio.activity;

import android.os.Message;

import com.live.android.erliaorio.bean.OnlineUser;

import java.util.List;

class OnlineUserLoadTask implements Runnable {

    final int endHour;
    final OnlineUserActivity activity;
    final int startHour;

    OnlineUserLoadTask(OnlineUserActivity activity, int startHour, int endHour) {

        this.activity = activity;
        this.startHour = startHour;
        this.endHour = endHour;
    }

    public void run() {
        List<OnlineUser> onlineUserList = this.activity.onlineUserDao.getOnlineUserListByHour(this.startHour, this.endHour);
        Message message = Message.obtain();
        message.obj = onlineUserList;
        // 2333 is the what code the handler must match to pick up this list from obj.
        message.what = 2333;
        this.activity.handler.sendMessage(message);
    }

}
