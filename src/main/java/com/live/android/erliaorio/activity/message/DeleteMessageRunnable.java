/*
 * Removes a recalled message, matched by fid, from the stored chat with otherUid. It then uses
 * runOnUiThread to post RecallMessageRunnable, which updates the open list.
 */
package com.live.android.erliaorio.activity.message;

import com.live.android.erliaorio.bean.MessageInfo;
import com.live.android.erliaorio.db.RemoteMessageDao;

import java.util.List;

class DeleteMessageRunnable implements Runnable {
  final ChatPersonalActivity activity;

  final String fid;

  final String[] ids;

  DeleteMessageRunnable(ChatPersonalActivity activity, String fid, String[] ids) {
    this.activity = activity;
    this.fid = fid;
    this.ids = ids;
  }

  @Override
  public void run() {List<MessageInfo> msgList = activity.messageDao.getMessagesByUid(activity.otherUid, 2);
    // With no stored messages (the messages tab deletes the recalled row from the store on the
    // same event), only the open list drops it.
    if (msgList == null || msgList.size() == 0) {
      activity.runOnUiThread(new RecallMessageRunnable(this));
      return;
    }
    // With exactly one stored message, that row is deleted and updateContentByFid is called with
    // empty content.
    if (msgList.size() == 1) {
      activity.messageDao.deleteOneMessageByFid(fid);
      RemoteMessageDao dao = activity.remoteMessageDao;
      dao.updateContentByFid("", fid, fid);
    } else {
      MessageInfo messageInfo2 = msgList.get(msgList.size() - 1);
      MessageInfo messageInfo3 = msgList.get(msgList.size() - 2);
      // With more than one, the store changes only when the second-to-last message has this fid.
      // In that case the last message's body and id go to updateContentByFid, and the recalled row
      // is deleted.
      if (messageInfo3.getF_id().equals(fid)) {
        activity.remoteMessageDao.updateContentByFid(messageInfo2.getBody(), fid, messageInfo2.getF_id());
        activity.messageDao.deleteOneMessageByFid(fid);
      }
    }
    activity.runOnUiThread(new RecallMessageRunnable(this));}
}
