package com.live.android.erliaorio.widget;

import android.view.View;
import android.view.animation.LinearInterpolator;

import com.live.android.erliaorio.utils.DisplayUtils;

/**
 * When the previous animation reaches int__4, the item is set GONE and an alpha 0→1 with
 * translationY −90 dp→0 set is started.
 */
class GiftItemAnimatorListener implements new_.this_.do_.do__2.do__3 {
    final GiftAnimationItemView itemView;

    GiftItemAnimatorListener(GiftAnimationItemView giftAnimationItemView) {
        this.itemView = giftAnimationItemView;
    }

    @Override
    public void int__4(new_.this_.do_.do__2 animator) {
        itemView.setVisibility(View.GONE);
        new_.this_.do_.else_ alphaAnimator = new_.this_.do_.else_.do__15(itemView, "alpha",
                0f, 1f);
        // The 90 dp is converted to pixels with dip2px so the offset matches screen density.
        new_.this_.do_.else_ transaAnimator = new_.this_.do_.else_.do__15(itemView, "translationY",
                -DisplayUtils.dip2px(itemView.context, 90f), 0f);
        new_.this_.do_.int__2 animatorSet = new new_.this_.do_.int__2();
        animatorSet.do__9(alphaAnimator, transaAnimator);
        animatorSet.do__11(10L);
        animatorSet.do__8(new LinearInterpolator());
        animatorSet.if__5();

        // Message 2 is posted 200 ms after the set starts, whether or not the set has finished.
        itemView.handler.sendEmptyMessageDelayed(2, 200);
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
