/*
 * While the chatting layout is visible (0 is View.VISIBLE) or the activity is in
 * picture-in-picture, asks to accept the call once callDuration reaches 88, on every later tick
 * too.
 */
package com.live.android.erliaorio.activity.call;

import java.util.TimerTask;

class CallTickTask extends TimerTask {
    final CallMainActivity activity;

    CallTickTask(CallMainActivity act) {
        activity = act;
    }

    @Override
    public void run() {
        if (activity.chattingRl.getVisibility() == 0 || activity.isInPip) {
            if (activity.callDuration >= 88) {
                activity.requestAcceptCall();
            }
        }
    }
}
