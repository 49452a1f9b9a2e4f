/*
 * Acts on a choice in the popup menu for one message and always dismisses the popup first. With
 * two items, position 0 tries a recall and position 1 copies the body; with any other item count,
 * every position copies.
 */
package com.live.android.erliaorio.activity.message;

import android.content.Context;
import android.text.ClipboardManager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListPopupWindow;

import com.live.android.erliaorio.app.ErliaoApplication;
import com.live.android.erliaorio.bean.MessageInfo;

class MessageContextMenuListener implements AdapterView.OnItemClickListener {
    private final ChatPersonalActivity activity;
    private final ListPopupWindow popupWindow;
    private final String[] items;
    private final MessageInfo message;

    MessageContextMenuListener(ChatPersonalActivity activity, ListPopupWindow popupWindow, String[] items, MessageInfo message) {
        this.activity = activity;
        this.popupWindow = popupWindow;
        this.items = items;
        this.message = message;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        popupWindow.dismiss();
        // The menu layout is judged only by its length: with two entries, 0 is recall and 1 is
        // copy, and any other position does nothing.
        if (items.length == 2) {
            if (position == 0) {
                // Messages older than five minutes can no longer be recalled
                boolean notValid = (System.currentTimeMillis() - message.getSendTime()) / 60000L > 5L;
                // Elapsed time is cut to whole minutes before the test. At 5 min 59 s, 359999 /
                // 60000 = 5, which is not above 5, so the recall goes ahead; from 360000 ms the
                // result is 6 and the recall is refused.
                if (notValid) {
                    ErliaoApplication.getInstance().showToast("不能撤回超过五分钟的消息");
                } else {
                    // Within the limit, the message object is passed to the activity's
                    // sendCallInviteMessage.
                    activity.sendCallInviteMessage(message);
                }
            } else if (position == 1) {
                // Copying uses the android.text ClipboardManager; any exception, such as a null
                // service, ends in a failure toast instead of a crash.
                try {
                    ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
                    clipboard.setText(message.getBody());
                    ErliaoApplication.getInstance().showToast("复制成功");
                } catch (Exception e) {
                    ErliaoApplication.getInstance().showToast("复试失败，请重试");
                }
            }
        } else {
            // Menus of any other length have copy as their only action, so every position copies
            // the message body.
            try {
                ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
                clipboard.setText(message.getBody());
                ErliaoApplication.getInstance().showToast("复制成功");
            } catch (Exception e) {
                ErliaoApplication.getInstance().showToast("复试失败，请重试");
            }
        }
    }
}
