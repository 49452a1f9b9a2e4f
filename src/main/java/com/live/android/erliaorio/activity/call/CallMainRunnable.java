package com.live.android.erliaorio.activity.call;

/**
 * Runnable that starts the heartbeat when the posting thread runs it.
 */
class CallMainRunnable implements Runnable {
    final CallMainActivity activity;
    CallMainRunnable(CallMainActivity activity){
        this.activity=activity;
    }
    public void run() {
        activity.startHeartbeat();
    }
}
