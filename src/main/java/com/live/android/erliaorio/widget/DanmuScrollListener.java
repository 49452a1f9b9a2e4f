package com.live.android.erliaorio.widget;

class DanmuScrollListener implements new_.this_.do_.do__2.do__3 {
    final HomeDanmuLayout homeDanmuLayout;

    DanmuScrollListener(HomeDanmuLayout homeDanmuLayout) {
        this.homeDanmuLayout = homeDanmuLayout;
    }

    @Override
    public void do__5(new_.this_.do_.do__2 animation) {

    }

    @Override
    public void for__4(new_.this_.do_.do__2 animation) {

    }

    @Override
    public void if__4(new_.this_.do_.do__2 animation) {

    }

    @Override
    public void int__4(new_.this_.do_.do__2 animation) {
        // Only int__4 acts. ext is how far enter_tv's measured width exceeds textViewWidth,
        // negative when the text is narrower.
        homeDanmuLayout.textLength = homeDanmuLayout.enter_tv.getMeasuredWidth();
        homeDanmuLayout.ext = homeDanmuLayout.textLength - homeDanmuLayout.textViewWidth;

        // Message 4 is posted 200 ms later on the layout's handler.
        homeDanmuLayout.mHandler.sendEmptyMessageDelayed(4, 200);
    }

}
