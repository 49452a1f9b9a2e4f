/*
 * Click handler for the preview's say-hi view. When the activity holds a parsed Circle, it starts
 * a private IM conversation using that circle's uid as the target id and its name. Otherwise it
 * shows a toast asking the user to reopen the screen.
 */
package com.live.android.erliaorio.activity.preview;

import android.view.View;

import com.live.android.erliaorio.app.ErliaoApplication;
import com.live.android.erliaorio.im.IMUtil;

import io.rong.imlib.model.Conversation;

class StartChatClickListener implements View.OnClickListener {

    final CustomImagePreviewActivity activity;

    StartChatClickListener(CustomImagePreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.circle != null) {
            IMUtil.startConversation(activity, Conversation.ConversationType.PRIVATE,
                    String.valueOf(activity.circle.uid),
                    activity.circle.name, null);
        } else {
            ErliaoApplication.getInstance().showToast("数据异常，请重新进入");
        }
    }
}
