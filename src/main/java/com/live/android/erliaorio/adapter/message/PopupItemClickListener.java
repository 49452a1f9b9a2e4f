/*
 * Handles a choice in a conversation row's popup menu for MessageAdapter. The popup is closed
 * first. Index 0 calls topMessageListener.onTopMessage, index 1 calls longItemClickListener with
 * the bind-time position, and each call happens only when that listener is set.
 */
package com.live.android.erliaorio.adapter.message;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListPopupWindow;

import com.live.android.erliaorio.bean.MessageInfo;

class PopupItemClickListener implements AdapterView.OnItemClickListener {
    PopupItemClickListener(MessageAdapter paramMessageAdapter, ListPopupWindow paramListPopupWindow, MessageInfo paramMessageInfo, int paramInt) {
        this.adapter = paramMessageAdapter;
        this.popupWindow = paramListPopupWindow;
        this.info = paramMessageInfo;
        this.position = paramInt;
    }

    final MessageAdapter adapter;

    final ListPopupWindow popupWindow;

    final MessageInfo info;

    final int position;

    @Override
    public void onItemClick(AdapterView<?> paramAdapterView, View paramView, int paramInt, long paramLong) {
        this.popupWindow.dismiss();
        if (paramInt == 0) {
            if (this.adapter.topMessageListener != null) {
                // The flag says whether the message is currently top; for example, getTop() of 1
                // passes true.
                this.adapter.topMessageListener.onTopMessage(this.info.getId(), this.info.getTop() == 1);
            }
            return;
        }
        // Any other index only closes the popup.
        if ((paramInt == 1) && (this.adapter.longItemClickListener != null)) {
            this.adapter.longItemClickListener.longItemClick(this.position, this.info);
        }
    }
}
