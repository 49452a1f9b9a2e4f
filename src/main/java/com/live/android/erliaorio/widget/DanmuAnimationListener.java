/*
 * Finishes one floating message: when its animation ends, the message view is removed from the
 * layout and the oldest waiting message, if there is one, is shown next.
 */
package com.live.android.erliaorio.widget;

import android.view.View;

import com.live.android.erliaorio.bean.FloatMessageInfo;

class DanmuAnimationListener implements com.nineoldandroids.animation.Animator.AnimatorListener {
    final HomeDanmuLayout layout;
    final View view;

    DanmuAnimationListener(HomeDanmuLayout homeDanmuLayout, View view) {
        this.layout = homeDanmuLayout;
        this.view = view;
    }

    @Override
    public void onAnimationStart(com.nineoldandroids.animation.Animator animation) {
    }

    @Override
    public void onAnimationEnd(com.nineoldandroids.animation.Animator animation) {
        this.layout.removeView(this.view);
        // The queue is emptied from index 0, so messages appear in arrival order, one per finished
        // animation.
        if (this.layout.homeTextList.size() > 0) {
            this.layout.addItem((FloatMessageInfo) this.layout.homeTextList.remove(0));
        }
    }

    @Override
    public void onAnimationCancel(com.nineoldandroids.animation.Animator animation) {
    }

    @Override
    public void onAnimationRepeat(com.nineoldandroids.animation.Animator animation) {
    }
}
