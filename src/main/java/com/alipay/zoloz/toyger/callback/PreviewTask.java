/*
 * Runs one detection pass for its owner view on a frame's data and a bitmap's data. It then posts
 * a ResetFlagTask through the owner's handler to clear the owner's busy flag.
 */
package com.alipay.zoloz.toyger.callback;

import android.graphics.Rect;

import com.alipay.zoloz.toyger.algorithm.FrameData;
import com.alipay.zoloz.toyger.algorithm.TgBitmapData;

class PreviewTask implements Runnable {

    final PreviewView owner;

    final Rect rect;

    final FrameData result;

    final TgBitmapData attrs;

    PreviewTask(PreviewView owner, Rect rect, FrameData result, TgBitmapData attrs) {
        this.owner  = owner;
        this.rect   = rect;
        this.result = result;
        this.attrs  = attrs;
    }

    @Override
    public void run() {
        owner.detect(rect, result.data, attrs.data);
        // The reset runs 200 ms after detect returns, so busy stays set during detection and for
        // that delay.
        owner.handler.postDelayed(new ResetFlagTask(this), 200);
    }

}
