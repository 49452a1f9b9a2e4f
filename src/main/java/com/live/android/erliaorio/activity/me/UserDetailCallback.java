package com.live.android.erliaorio.activity.me;

import new_.this_.do_.do__2;

/**
 * Chains the tip animators in a loop: stateCode 1 through 5 start tipAnimator2 through
 * tipAnimator6, and 6 starts tipAnimator1 again.
 */
class UserDetailCallback implements do__2.do__3 {
    final UserDetailActivity activity;
    final int stateCode;

    UserDetailCallback(UserDetailActivity activity, int stateCode) {
        this.activity = activity;
        this.stateCode = stateCode;
    }

    @Override
    public void int__4(do__2 animation) {
        // Stops the chain once the activity is finishing, so no further animators start.
        if (activity.isFinishing()) {
            return;
        }
        switch (stateCode) {
            case 1: {
                activity.tipAnimator2.if__5();
                break;
            }
            case 2: {
                activity.tipAnimator3.if__5();
                break;
            }
            case 3: {
                activity.tipAnimator4.if__5();
                break;
            }
            case 4: {
                activity.tipAnimator5.if__5();
                break;
            }
            case 5: {
                activity.tipAnimator6.if__5();
                break;
            }
            case 6: {
                activity.tipAnimator1.if__5();
                break;
            }
            // Any other stateCode ends the chain.
            default:
                break;
        }
    }

    @Override
    public void do__5(do__2 animation) {

    }

    @Override
    public void for__4(do__2 animation) {

    }

    @Override
    public void if__4(do__2 animation) {

    }
}
