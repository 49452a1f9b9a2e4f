/*
 * Clears unread counts on a worker thread. The DAO call runs first, then each MessageInfo in the
 * view's list gets a count of zero, and finally the view's handler receives message 2.
 */
package com.live.android.erliaorio.widget;

import com.live.android.erliaorio.bean.MessageInfo;

class ClearUnreadThread extends Thread {

    final MainMessageListView mainMessageListView;
    ClearUnreadThread(MainMessageListView mainMessageListView) {
        this.mainMessageListView = mainMessageListView;
    }

    @Override
    public void run() {
        super.run();
        mainMessageListView.remoteMessageDao.ignoreUnread();
        int total = mainMessageListView.messageInfoList.size();
        for (int i = 0; i < total; i++) {
            ((MessageInfo) mainMessageListView.messageInfoList.get(i)).setUnreadCount(0);
        }
        // Sent last, so the handler is reached only after both the DAO call and the list loop have
        // finished.
        mainMessageListView.handler.sendEmptyMessage(2);
    }
}
