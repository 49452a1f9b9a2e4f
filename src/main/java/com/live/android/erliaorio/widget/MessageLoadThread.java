/*
 * Background thread that fetches messages from the view's remote DAO, all messages when isMale and
 * otherwise replies for uid, and hands the result to view.handler with what set to 1.
 */
package com.live.android.erliaorio.widget;

import android.os.Message;

import com.live.android.erliaorio.bean.Msg;

 class MessageLoadThread extends Thread {
    final MainMessageListView view;


     MessageLoadThread(MainMessageListView view) {
        this.view = view;
    }


    @Override
    public void run() {
        super.run();
        Msg msgList;
        if (view.isMale)
            msgList = view.remoteMessageDao.getMessages();
        else
            msgList = view.remoteMessageDao.getReplyMessages(view.uid);

        // The handler gets the fetched Msg as obj, so it is read on the handler's thread, not this
        // one.
        Message msg1 = new Message();
        msg1.what = 1;
        msg1.obj=msgList;

        view.handler.sendMessage(msg1);
    }
}
