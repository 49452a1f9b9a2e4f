package com.live.android.erliaorio.activity.me;

import com.nineoldandroids.animation.Animator;

/**
 * Chains the tip animators in a loop: stateCode 1 through 5 start tipAnimator2 through
 * tipAnimator6, and 6 starts tipAnimator1 again.
 */
class UserDetailCallback implements Animator.AnimatorListener {
    final UserDetailActivity activity;
    final int stateCode;

    UserDetailCallback(UserDetailActivity activity, int stateCode) {
        this.activity = activity;
        this.stateCode = stateCode;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // Stops the chain once the activity is finishing, so no further animators start.
        if (activity.isFinishing()) {
            return;
        }
        switch (stateCode) {
            case 1: {
                activity.tipAnimator2.start();
                break;
            }
            case 2: {
                activity.tipAnimator3.start();
                break;
            }
            case 3: {
                activity.tipAnimator4.start();
                break;
            }
            case 4: {
                activity.tipAnimator5.start();
                break;
            }
            case 5: {
                activity.tipAnimator6.start();
                break;
            }
            case 6: {
                activity.tipAnimator1.start();
                break;
            }
            // Any other stateCode ends the chain.
            default:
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
