/*
 * Bridges an Android property animation to the reward dialog: once the animation finishes, the
 * dialog is told to play its success animation.
 */
package com.live.android.erliaorio.widget.dialog;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

class BackHomeRewardAnimatorListener extends AnimatorListenerAdapter {
    final BackHomeRewardDialog dialog;

    BackHomeRewardAnimatorListener(BackHomeRewardDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        dialog.showSuccessAnimation();
    }
}
