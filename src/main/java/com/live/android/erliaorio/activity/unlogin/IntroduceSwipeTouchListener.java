/*
 * Turns a leftward swipe on the last intro page into a jump to login. It stores the touch-down x
 * in the activity's slideOffset and compares it with the lift-off x.
 */
package com.live.android.erliaorio.activity.unlogin;

import android.view.MotionEvent;
import android.view.View;

class IntroduceSwipeTouchListener implements android.view.View.OnTouchListener {
    final IntroduceActivity activity;

    IntroduceSwipeTouchListener(IntroduceActivity introduceActivity) {
        activity = introduceActivity;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
            activity.slideOffset = motionEvent.getX();
        } else if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
            // Only page 2 counts, and the finger must travel more than 20 px to the left: down at
            // 300 and up at 250 gives 50, which triggers.
            if (activity.currentPosition == 2 && activity.slideOffset - motionEvent.getX() > 20.0f) {
                activity.skipToLogin();
            }
        }
        // Returning false leaves the event unconsumed, so the pager still scrolls normally.
        return false;
    }
}
