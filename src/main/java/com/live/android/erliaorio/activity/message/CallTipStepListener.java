/*
 * Chains the call tip animations: each listener holds a step number, and when its animation ends
 * it starts the activity's animator for the next step. The start, cancel and repeat callbacks do
 * nothing.
 */
package com.live.android.erliaorio.activity.message;

class CallTipStepListener implements com.nineoldandroids.animation.Animator.AnimatorListener {
    final ChatPersonalActivity activity;
    /**
     * The link of the chain this listener stands for; values 1 to 6 each start a following
     * animator, and any other value starts nothing.
     */
    final int step;

    @Override
    public void onAnimationStart(final com.nineoldandroids.animation.Animator animator) {
    }

    // Starts the next tip animation in the chain once the current one finishes
    @Override
    public void onAnimationEnd(final com.nineoldandroids.animation.Animator animator) {
        // Stops the chain once the activity is finishing, so no further animator is started on a
        // closing screen.
        if (activity.isFinishing()) {
            return;
        }
        switch (step) {
            case 1: {
                activity.callTipAnimatorSecond.start();
                break;
            }
            case 2: {
                activity.callTipAnimatorThird.start();
                break;
            }
            case 3: {
                activity.callTipAnimatorFourth.start();
                break;
            }
            case 4: {
                activity.callTipAnimatorFifth.start();
                break;
            }
            case 5: {
                activity.callTipAnimatorBottom.start();
                break;
            }
            // Step 6 hands off to the top animator, the last one this switch can start.
            case 6: {
                activity.callTipAnimatorTop.start();
                break;
            }
        }
    }

    @Override
    public void onAnimationCancel(final com.nineoldandroids.animation.Animator animator) {
    }

    @Override
    public void onAnimationRepeat(final com.nineoldandroids.animation.Animator animator) {
    }

    CallTipStepListener(ChatPersonalActivity activity, int step) {
        this.activity = activity;
        this.step = step;
    }
}
