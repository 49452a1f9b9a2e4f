/*
 * Screen step of a recall, posted by DeleteMessageRunnable. It removes from messageList every item
 * whose non-empty f_id equals the task's fid, cancels that item's local notification and refreshes
 * chatAdapter. Then, if ids[0] is "95270", it sends a call notice for fid; otherwise it shows a
 * success toast.
 */
package com.live.android.erliaorio.activity.message;

import android.text.TextUtils;

import com.live.android.erliaorio.app.ErliaoApplication;
import com.live.android.erliaorio.bean.MessageInfo;
import com.live.android.erliaorio.utils.NotifierLocal;

import java.util.Iterator;

class RecallMessageRunnable implements Runnable {
  final DeleteMessageRunnable task;

  RecallMessageRunnable(DeleteMessageRunnable task) {
    this.task = task;
  }

  @Override
  public void run() {Iterator<MessageInfo> it = task.activity.messageList.iterator();
    // Removing through the iterator lets items be dropped during the loop without a
    // ConcurrentModificationException.
    while (it.hasNext()) {
      MessageInfo messageInfo = it.next();
      if (!TextUtils.isEmpty(messageInfo.getF_id()) && !TextUtils.isEmpty(task.fid) && messageInfo.getF_id().
              equals(task.fid)) {
        NotifierLocal.cancel(task.activity, messageInfo);
        it.remove();
      }
    }
    task.activity.chatAdapter.notifyDataSetChanged();

    if (task.ids[0].equals("95270")) {
      task.activity.sendCallNoticeMessage(task.fid);
    } else {
      ErliaoApplication.getInstance().showToast("撤回成功");
    }}
}
