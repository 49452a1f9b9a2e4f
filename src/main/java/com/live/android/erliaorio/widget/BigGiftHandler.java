/*
 * Handler that ends the current big-gift animation. On message 1 it clears isAnimation, removes
 * sdvAnimate from the view, and starts the next gift queued in giftInfos, if any.
 */
package com.live.android.erliaorio.widget;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

class BigGiftHandler extends Handler {
    final BigGiftAnimateView animateView;

    BigGiftHandler(BigGiftAnimateView bigGiftAnimateView, Looper looper) {
        super(looper);
        this.animateView = bigGiftAnimateView;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // 移除当前view
        if (msg.what == 1) {
            animateView.isAnimation = false;
            animateView.removeView(animateView.sdvAnimate);
            // Removing index 0 both takes the gift out of the queue and passes it on, so each
            // queued gift is started once.
            if (animateView.giftInfos.size() > 0) {
                animateView.addAnimationData(animateView.giftInfos.remove(0));
            }
        }
    }
}
