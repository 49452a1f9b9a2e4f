package com.live.android.erliaorio.activity;

import new_.this_.do_.do__2;

/**
 * Links the six tip animators. The type says which one just ran.
 */
class TipAnimationListener implements do__2.do__3 {
    final FakeConversationActivity activity;
    final int type;

    TipAnimationListener(FakeConversationActivity activity, int type) {
        this.activity = activity;
        this.type = type;
    }

    // Starts the next tip in the chain, wrapping from the sixth back to the first
    @Override
    public void int__4(do__2 animation) {
        // Stops the chain once the activity is finishing, so no animator starts on a closing
        // screen.
        if (activity.isFinishing()) {
            return;
        }
        // A type outside 1 to 6 matches no case, and the chain stops there.
        switch (type) {
            case 1:
                activity.tipAnimator2.if__5();
                break;
            case 2:
                activity.tipAnimator3.if__5();
                break;
            case 3:
                activity.tipAnimator4.if__5();
                break;
            case 4:
                activity.tipAnimator5.if__5();
                break;
            case 5:
                activity.tipAnimator6.if__5();
                break;
            case 6:
                activity.tipAnimator1.if__5();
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
