/*
 * Runs on the Timer's own thread, not the UI thread.
 */
package com.live.android.erliaorio.activity.call;

import android.view.View;

import java.util.TimerTask;

class CallMainRefreshTask extends TimerTask {
    final CallMainActivity activity;
    CallMainRefreshTask(CallMainActivity activity){
        this.activity=activity;
    }
    @Override
    public void run() {
        // Example: with the chat view visible, a callDuration of 27 does nothing and 28 calls
        // requestAcceptCall. The same holds in picture-in-picture.
        if((activity.chattingRl.getVisibility()==View.VISIBLE||activity.isInPip)&&activity.callDuration>=28){
            activity.requestAcceptCall();
        }
    }
}
