/*
 * Runs gift banner updates on the looper it is given. Message 1 hides the banner view. Message 3
 * applies the current martin value as the entry text's left margin, which makes it slide. Message
 * 4 calls starChangeLocation. Any other message code is ignored.
 */
package com.live.android.erliaorio.widget;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.Gravity;

class GiftDanmuHandler extends Handler {

    final GiftDanmuLayout giftDanmuLayout;

    GiftDanmuHandler(GiftDanmuLayout giftDanmuLayout, Looper looper) {
        super(looper);
        this.giftDanmuLayout = giftDanmuLayout;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 1://隐藏
                giftDanmuLayout.hide(giftDanmuLayout.mView);
                break;
            case 3://改变提示位置
                // Only the left margin changes; martin is the offset the animation thread lowers
                // each step, and it can be negative.
                giftDanmuLayout.layoutParams.setMargins(giftDanmuLayout.martin, 0,0,0);
                giftDanmuLayout.layoutParams.gravity = Gravity.CENTER_VERTICAL;
                giftDanmuLayout.enter_tv.setGravity(Gravity.CENTER_VERTICAL);
                giftDanmuLayout.enter_tv.setLayoutParams(giftDanmuLayout.layoutParams);
                break;
            case 4:
                giftDanmuLayout.starChangeLocation();

                break;
        }
    }

}
