/*
 * Hides the face operation panel as soon as the user touches down on the watched view.
 */
package com.live.android.erliaorio.activity;

import android.view.MotionEvent;
import android.view.View;

class FakeConversationTouchListener implements View.OnTouchListener {
    final FakeConversationActivity activity;

    FakeConversationTouchListener(FakeConversationActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Action 0 is ACTION_DOWN and visibility 8 is GONE, so the panel hides on the first touch
        // and not on later moves.
        if (event.getAction() == 0) {
            activity.faceOperationRl.setVisibility(8);
        }
        // Returning false leaves the touch unconsumed, so the view still handles it normally.
        return false;
    }
}
