/*
 * Chains a gift item's animation steps. When one animation ends, the item is hidden, its alpha and
 * translationY are reset to their rest values almost at once, and message 2 is posted to the
 * item's handler 200 ms later.
 */
package com.live.android.erliaorio.widget;

import android.view.View;
import android.view.animation.LinearInterpolator;

import com.live.android.erliaorio.utils.DisplayUtils;

/**
 * When the previous animation reaches onAnimationEnd, the item is set GONE and an alpha 0→1 with
 * translationY −90 dp→0 set is started.
 */
class GiftItemAnimatorListener implements com.nineoldandroids.animation.Animator.AnimatorListener {
    final GiftAnimationItemView itemView;

    GiftItemAnimatorListener(GiftAnimationItemView giftAnimationItemView) {
        this.itemView = giftAnimationItemView;
    }

    @Override
    public void onAnimationEnd(com.nineoldandroids.animation.Animator animator) {
        itemView.setVisibility(View.GONE);
        com.nineoldandroids.animation.ObjectAnimator alphaAnimator = com.nineoldandroids.animation.ObjectAnimator.ofFloat(itemView, "alpha",
                0f, 1f);
        com.nineoldandroids.animation.ObjectAnimator transaAnimator = com.nineoldandroids.animation.ObjectAnimator.ofFloat(itemView, "translationY",
                -DisplayUtils.dip2px(itemView.context, 90f), 0f);
        com.nineoldandroids.animation.AnimatorSet animatorSet = new com.nineoldandroids.animation.AnimatorSet();
        animatorSet.playTogether(alphaAnimator, transaAnimator);
        // With 10 ms the reset is effectively instant, and because the item is GONE it is not
        // drawn while the reset runs.
        animatorSet.setDuration(10L);
        animatorSet.setInterpolator(new LinearInterpolator());
        animatorSet.start();

        // The next step comes from the item's handler with message 2, not from the set's own end
        // callback.
        itemView.handler.sendEmptyMessageDelayed(2, 200);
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
