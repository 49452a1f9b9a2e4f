/*
 * Animation-end listener for a GiftDanmuLayout. When the animation ends, it stores enter_tv's
 * measured width in textLength and the overflow past textViewWidth in ext, then posts message 4
 * after 200 ms.
 */
package com.live.android.erliaorio.widget;

class GiftDanmuAnimatorListener implements com.nineoldandroids.animation.Animator.AnimatorListener {
    final GiftDanmuLayout layout;

    GiftDanmuAnimatorListener(GiftDanmuLayout giftDanmuLayout) {
        this.layout = giftDanmuLayout;
    }

    @Override
    public void onAnimationEnd(com.nineoldandroids.animation.Animator animator) {
        layout.textLength = layout.enter_tv.getMeasuredWidth();
        // ext is negative when the text is narrower than textViewWidth; for example, 300 px of
        // text in a 240 px field gives 60.
        layout.ext = layout.textLength - layout.textViewWidth;
        layout.mHandler.sendEmptyMessageDelayed(4, 200L);
    }

    @Override
    public void onAnimationStart(com.nineoldandroids.animation.Animator animator) {

    }

    @Override
    public void onAnimationCancel(com.nineoldandroids.animation.Animator animator) {

    }

    @Override
    public void onAnimationRepeat(com.nineoldandroids.animation.Animator animator) {

    }
}
