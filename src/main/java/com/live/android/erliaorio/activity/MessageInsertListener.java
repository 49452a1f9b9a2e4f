/*
 * When a message is inserted, marks every online notify entry whose uid equals the message's
 * sender or receiver as greeted, then refreshes the whole adapter.
 */
package com.live.android.erliaorio.activity;

import com.live.android.erliaorio.bean.MessageInfo;
import com.live.android.erliaorio.bean.OnlineNotify;
import com.live.android.erliaorio.db.MessageDao;

class MessageInsertListener implements MessageDao.onMessageListener {
    final OnlineNotifyActivity activity;

    MessageInsertListener(OnlineNotifyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onMessageInsert(MessageInfo messageInfo) {
        for (OnlineNotify onlineNotify : activity.adapter.getData()) {
            if (messageInfo.getFromUid() == onlineNotify.getUid() || messageInfo.getToUid() == onlineNotify.getUid()) {
                onlineNotify.setGreet(1);
            }
        }
        // The full refresh runs after every insert, even when no entry matched.
        activity.adapter.notifyDataSetChanged();
    }
}
