package com.live.android.erliaorio.activity.message;

/**
 * Links the tip animations into a chain. step chooses which animator starts after this one.
 */
class CallTipStepListener implements new_.this_.do_.do__2.do__3 {
    final ChatPersonalActivity activity;
    /**
     * Valid steps are 1 to 6. Order: second, third, fourth, fifth, bottom, top.
     */
    final int step;

    @Override
    public void do__5(final new_.this_.do_.do__2 animator) {
    }

    // Starts the next tip animation in the chain once the current one finishes
    @Override
    public void int__4(final new_.this_.do_.do__2 animator) {
        // No next animation once the activity is finishing.
        if (activity.isFinishing()) {
            return;
        }
        // There is no default case, so a step outside 1 to 6 starts nothing.
        switch (step) {
            case 1: {
                activity.callTipAnimatorSecond.if__5();
                break;
            }
            case 2: {
                activity.callTipAnimatorThird.if__5();
                break;
            }
            case 3: {
                activity.callTipAnimatorFourth.if__5();
                break;
            }
            case 4: {
                activity.callTipAnimatorFifth.if__5();
                break;
            }
            case 5: {
                activity.callTipAnimatorBottom.if__5();
                break;
            }
            case 6: {
                activity.callTipAnimatorTop.if__5();
                break;
            }
        }
    }

    @Override
    public void for__4(final new_.this_.do_.do__2 animator) {
    }

    @Override
    public void if__4(final new_.this_.do_.do__2 animator) {
    }

    CallTipStepListener(ChatPersonalActivity activity, int step) {
        this.activity = activity;
        this.step = step;
    }
}
