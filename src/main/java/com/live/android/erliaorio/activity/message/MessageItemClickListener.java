/*
 * When selfIsMale is set, opens the gift panel if the tapped row is a message of type 3005 with
 * direction 0; other rows, and users whose selfIsMale is false, get no action.
 */
package com.live.android.erliaorio.activity.message;

import android.view.View;
import android.widget.AdapterView;

import com.live.android.erliaorio.bean.MessageInfo;

class MessageItemClickListener implements AdapterView.OnItemClickListener {
    private final ChatPersonalActivity activity;

    MessageItemClickListener(ChatPersonalActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (activity.selfIsMale) {
            int headerCount = activity.chattingLv.getHeaderViewsCount();
            // ListView positions count header views as well; with one header, position 3 maps to
            // messageList index 2.
            int messagePosition = position - headerCount;
            // Rejects header rows, which give a negative index, and positions past the end of
            // messageList.
            if (messagePosition >= 0 && messagePosition < activity.messageList.size()) {
                MessageInfo info = activity.messageList.get(messagePosition);
                if (info.getMsgType() == 3005 && info.getDirection() == 0) {
                    activity.openGiftPanel();
                }
            }
        }
    }
}
