/*
 * Animation listener that waits for the animation to finish, then posts a DismissRunnable on the
 * dialog's ivReceived view, so the BackHomeRewardDialog closes two seconds later.
 */
package com.live.android.erliaorio.widget.dialog;

import android.view.animation.Animation;

class BackHomeAnimationListener implements Animation.AnimationListener {
    final BackHomeRewardDialog dialog;

    BackHomeAnimationListener(BackHomeRewardDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        dialog.ivReceived.postDelayed(new DismissRunnable(this), 2000);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
