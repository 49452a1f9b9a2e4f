/*
 * Hides the face panel as soon as a touch goes down on the view this listener is set on.
 */
package com.live.android.erliaorio.activity.message;

import android.view.MotionEvent;
import android.view.View;

class HideFaceOnTouchListener implements View.OnTouchListener {
    private final ChatPersonalActivity activity;

    HideFaceOnTouchListener(ChatPersonalActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            activity.faceOperationRl.setVisibility(View.GONE);
        }
        // Returning false leaves the event unconsumed, so the touched view still handles it
        // normally.
        return false;
    }
}
