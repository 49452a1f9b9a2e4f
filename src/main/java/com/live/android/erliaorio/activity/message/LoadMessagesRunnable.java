/*
 * Reads one page of messages with the other user from messageDao and hands the list to the
 * activity's handler as a message with what 12.
 */
package com.live.android.erliaorio.activity.message;

import android.os.Message;

import com.live.android.erliaorio.bean.MessageInfo;

import java.util.List;

class LoadMessagesRunnable implements Runnable {
    private final ChatPersonalActivity activity;
    private final int pageIndex;

    LoadMessagesRunnable(ChatPersonalActivity activity, int pageIndex) {
        this.activity = activity;
        this.pageIndex = pageIndex;
    }

    @Override
    public void run() {
        List<MessageInfo> messagePageByUid;
        // Page 0 reads from offset 0, and any other value reads from historyCount, so the start
        // depends on the activity's count rather than on pageIndex itself.
        if (pageIndex == 0) {
            messagePageByUid = activity.messageDao.getMessagePageByUid(activity.otherUid, 0);
            // A page of fewer than 20 rows marks the history as used up, and
            // ChatListRefreshListener then ends further pulls at once.
            activity.refreshable = messagePageByUid.size() >= 20;
        } else {
            messagePageByUid = activity.messageDao.getMessagePageByUid(activity.otherUid, activity.historyCount);
            activity.refreshable = messagePageByUid.size() >= 20;
        }
        Message msg = new Message();
        msg.what = 12;
        msg.obj = messagePageByUid;
        activity.handler.sendMessage(msg);
    }
}
