/*
 * Touch listener that returns true for every event, so touches on its view are consumed and go no
 * further.
 */
package com.live.android.erliaorio.widget;

import android.view.MotionEvent;
import android.view.View;

class GiftDanmuTouchListener implements View.OnTouchListener {
    final GiftDanmuLayout layout;

    GiftDanmuTouchListener(GiftDanmuLayout giftDanmuLayout) {
        this.layout = giftDanmuLayout;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return true;
    }
}
