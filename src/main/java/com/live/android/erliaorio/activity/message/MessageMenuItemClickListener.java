/*
 * Handles a tap in one message's popup menu, for a given MessageInfo and list position. It closes
 * popupListDialog and reads the tapped row's tag stored under R.string.app_name. Depending on that
 * tag, it either resends the message or copies its body to the clipboard.
 */
package com.live.android.erliaorio.activity.message;

import android.content.Context;
import android.text.ClipboardManager;
import android.view.View;
import android.widget.AdapterView;

import com.live.android.erliaorio.app.ErliaoApplication;
import com.live.android.erliaorio.bean.MessageInfo;
import com.live.android.yy.R;

class MessageMenuItemClickListener implements AdapterView.OnItemClickListener {
  final ChatPersonalActivity activity;

  final MessageInfo info;

  final int position;

  MessageMenuItemClickListener(ChatPersonalActivity activity, MessageInfo info, int index) {
    this.activity = activity;
    this.info = info;
    this.position = index;
  }

  @Override
  public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {activity.popupListDialog.dismiss();
    // The tag must be a non-null String, or the cast or equals call throws.
    String tag = (String) p1.getTag(R.string.app_name);
    if (tag.equals("重发")) {
      // Resending happens only when isIllegal is true. Otherwise the violation text is passed to
      // showToast.
      if (info.isIllegal) {
        // Types 8001 and 8002 go to resendMessage, and 8003 goes to markMessageSending. Any other
        // type does nothing.
        if (info.getMsgType() == 8001) {
          activity.resendMessage(position, info);
        } else if (info.getMsgType() == 8003) {
          activity.markMessageSending(position, info);
        } else if (info.getMsgType() == 8002) {
          activity.resendMessage(position, info);
        }
      } else {
        ErliaoApplication.getInstance().showToast("消息违规");
      }
    } else if (tag.equals("复制")) {
      // Uses the older android.text.ClipboardManager, whose setText copies plain text.
      ClipboardManager cm = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
      cm.setText(info.getBody());
    }}
}
