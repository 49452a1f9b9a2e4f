package com.live.android.erliaorio.widget;

class GiftDanmuAnimatorListener implements new_.this_.do_.do__2.do__3 {
    final GiftDanmuLayout layout;

    GiftDanmuAnimatorListener(GiftDanmuLayout giftDanmuLayout) {
        this.layout = giftDanmuLayout;
    }

    /**
     * Stores the text's measured width. ext is that width minus textViewWidth, e.g. 500 − 300 =
     * 200. Message 4 follows 200 ms later.
     */
    @Override
    public void int__4(new_.this_.do_.do__2 animator) {
        layout.textLength = layout.enter_tv.getMeasuredWidth();
        layout.ext = layout.textLength - layout.textViewWidth;
        layout.mHandler.sendEmptyMessageDelayed(4, 200L);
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
