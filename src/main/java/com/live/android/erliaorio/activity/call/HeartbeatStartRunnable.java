/*
 * Runnable that calls startHeartbeat on the activity, so starting the heartbeat can be scheduled
 * as a task.
 */
package com.live.android.erliaorio.activity.call;

class HeartbeatStartRunnable implements Runnable {
    final CallMainActivity activity;
    HeartbeatStartRunnable(CallMainActivity activity){
        this.activity=activity;
    }
    public void run() {
        activity.startHeartbeat();
    }
}
