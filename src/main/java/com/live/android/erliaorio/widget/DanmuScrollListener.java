/*
 * Animation listener that, when a danmu animation finishes, stores the entered text's measured
 * width and overflow on the owning HomeDanmuLayout and then schedules a delayed follow-up message.
 */
package com.live.android.erliaorio.widget;

class DanmuScrollListener implements com.nineoldandroids.animation.Animator.AnimatorListener {
    final HomeDanmuLayout homeDanmuLayout;

    DanmuScrollListener(HomeDanmuLayout homeDanmuLayout) {
        this.homeDanmuLayout = homeDanmuLayout;
    }

    @Override
    public void onAnimationStart(com.nineoldandroids.animation.Animator animation) {

    }

    @Override
    public void onAnimationCancel(com.nineoldandroids.animation.Animator animation) {

    }

    @Override
    public void onAnimationRepeat(com.nineoldandroids.animation.Animator animation) {

    }

    @Override
    public void onAnimationEnd(com.nineoldandroids.animation.Animator animation) {
        // Only onAnimationEnd acts. ext is how far enter_tv's measured width exceeds textViewWidth,
        // negative when the text is narrower.
        homeDanmuLayout.textLength = homeDanmuLayout.enter_tv.getMeasuredWidth();
        homeDanmuLayout.ext = homeDanmuLayout.textLength - homeDanmuLayout.textViewWidth;

        // textLength and ext are written before the message is posted, so they are already set
        // when mHandler handles message 4 after the 200 ms delay.
        homeDanmuLayout.mHandler.sendEmptyMessageDelayed(4, 200);
    }

}
