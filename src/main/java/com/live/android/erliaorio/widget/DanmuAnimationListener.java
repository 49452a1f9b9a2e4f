package com.live.android.erliaorio.widget;

import android.view.View;

import com.live.android.erliaorio.bean.FloatMessageInfo;

class DanmuAnimationListener implements new_.this_.do_.do__2.do__3 {
    final HomeDanmuLayout layout;
    final View view;

    DanmuAnimationListener(HomeDanmuLayout homeDanmuLayout, View view) {
        this.layout = homeDanmuLayout;
        this.view = view;
    }

    @Override
    public void do__5(new_.this_.do_.do__2 animation) {
    }

    /**
     * Removes this item's view, then, if any are queued, takes the oldest queued message and adds
     * it, so messages show one at a time in arrival order.
     */
    @Override
    public void int__4(new_.this_.do_.do__2 animation) {
        this.layout.removeView(this.view);
        if (this.layout.homeTextList.size() > 0) {
            this.layout.addItem((FloatMessageInfo) this.layout.homeTextList.remove(0));
        }
    }

    @Override
    public void for__4(new_.this_.do_.do__2 animation) {
    }

    @Override
    public void if__4(new_.this_.do_.do__2 animation) {
    }
}
