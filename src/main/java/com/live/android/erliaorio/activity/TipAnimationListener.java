/*
 * Links six tip animators of FakeConversationActivity into an endless loop: when the animator
 * whose listener holds type n ends, the next animator starts.
 */
package com.live.android.erliaorio.activity;

import com.nineoldandroids.animation.Animator;

class TipAnimationListener implements Animator.AnimatorListener {
    final FakeConversationActivity activity;
    final int type;

    TipAnimationListener(FakeConversationActivity activity, int type) {
        this.activity = activity;
        this.type = type;
    }

    // Starts the next tip in the chain, wrapping from the sixth back to the first
    @Override
    public void onAnimationEnd(Animator animation) {
        // Once the activity is finishing, the chain stops here, so no new animator starts on a
        // closing screen.
        if (activity.isFinishing()) {
            return;
        }
        // A type outside 1 to 6 matches no case and ends the loop.
        switch (type) {
            case 1:
                activity.tipAnimator2.start();
                break;
            case 2:
                activity.tipAnimator3.start();
                break;
            case 3:
                activity.tipAnimator4.start();
                break;
            case 4:
                activity.tipAnimator5.start();
                break;
            case 5:
                activity.tipAnimator6.start();
                break;
            case 6:
                activity.tipAnimator1.start();
                break;
        }
    }

    @Override
    public void onAnimationStart(Animator animation) {
    }

    @Override
    public void onAnimationCancel(Animator animation) {
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
    }
}
