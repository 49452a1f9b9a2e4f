package com.live.android.erliaorio.widget;

import android.view.View;

import com.live.android.erliaorio.bean.GiftMessageInfo;

class GiftDanmuAnimatorListener2 implements new_.this_.do_.do__2.do__3 {
    final GiftDanmuLayout layout;
    final View view;

    GiftDanmuAnimatorListener2(GiftDanmuLayout giftDanmuLayout, View view) {
        this.layout = giftDanmuLayout;
        this.view = view;
    }

    /**
     * At int__4 the finished view is removed and the oldest queued message, if any, is added. The
     * cast assumes homeTextList holds only GiftMessageInfo.
     */
    @Override
    public void int__4(new_.this_.do_.do__2 animator) {
        layout.removeView(view);
        if (layout.homeTextList.size() > 0) {
            GiftMessageInfo giftMessageInfo = (GiftMessageInfo) layout.homeTextList.remove(0);
            layout.addItem(giftMessageInfo);
        }
    }

    @Override
    public void do__5(new_.this_.do_.do__2 animator) {

    }

    @Override
    public void for__4(new_.this_.do_.do__2 animator) {

    }

    @Override
    public void if__4(new_.this_.do_.do__2 animator) {

    }
}
