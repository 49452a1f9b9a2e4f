/*
 * Listens to the hide animation of one floating gift message in GiftDanmuLayout. When the
 * animation ends, the view is taken out and the next message waiting in homeTextList is shown.
 * This chains the queue so that one message follows another.
 */
package com.live.android.erliaorio.widget;

import android.view.View;

class GiftDanmuHideAnimatorListener implements com.nineoldandroids.animation.Animator.AnimatorListener {
    final GiftDanmuLayout layout;
    final View view;

    GiftDanmuHideAnimatorListener(GiftDanmuLayout giftDanmuLayout, View view) {
        this.layout = giftDanmuLayout;
        this.view = view;
    }

    /**
     * At onAnimationEnd the finished view is removed and the oldest queued message, if any, is added.
     */
    @Override
    public void onAnimationEnd(com.nineoldandroids.animation.Animator animator) {
        layout.removeView(view);
        // Only one queued message is taken per finished view, and an empty queue simply stops.
        if (layout.homeTextList.size() > 0) {
            layout.addItem(layout.homeTextList.remove(0));
        }
    }

    @Override
    public void onAnimationStart(com.nineoldandroids.animation.Animator animator) {

    }

    /**
     * A cancelled hide neither removes its view nor takes the next message from the queue.
     */
    @Override
    public void onAnimationCancel(com.nineoldandroids.animation.Animator animator) {

    }

    @Override
    public void onAnimationRepeat(com.nineoldandroids.animation.Animator animator) {

    }
}
