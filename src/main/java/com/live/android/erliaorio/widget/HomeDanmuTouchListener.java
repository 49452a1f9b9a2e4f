package com.live.android.erliaorio.widget;

import android.view.MotionEvent;
import android.view.View;

class HomeDanmuTouchListener implements View.OnTouchListener {
    final HomeDanmuLayout layout;

    HomeDanmuTouchListener(HomeDanmuLayout danmuLayout) {
        this.layout = danmuLayout;
    }

    /**
     * Returning true consumes every touch on this view, so nothing behind it receives it.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return true;
    }
}
