/*
 * Drives one gift animation row on the given looper. Message 1 starts upAnimation. Message 2 ends
 * the current gift by clearing isAnimation and, if entries are waiting, shows the oldest one by
 * removing it from index 0. Other codes are ignored.
 */
package com.live.android.erliaorio.widget;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.live.android.erliaorio.bean.ChannelGiftEntity;

class GiftAnimationHandler extends Handler {
    final GiftAnimationItemView itemView;

    GiftAnimationHandler(GiftAnimationItemView giftAnimationItemView, Looper looper) {
        super(looper);
        this.itemView = giftAnimationItemView;
    }

    @Override
    public void handleMessage(Message message) {
        super.handleMessage(message);
        if (message.what == 1) {
            this.itemView.upAnimation();
        } else if (message.what == 2) {
            this.itemView.isAnimation = false;
            if (this.itemView.channelGiftEntityList.size() > 0) {
                this.itemView.setContent((ChannelGiftEntity) this.itemView.channelGiftEntityList.remove(0));
            }
        }
    }
}
