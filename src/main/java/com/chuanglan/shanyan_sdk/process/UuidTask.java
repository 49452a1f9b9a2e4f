/*
 * Resets the stored uuid and callState, then dispatches the given type at raised thread priority,
 * stamped with the current uptime and wall-clock time.
 */
package com.chuanglan.shanyan_sdk.process;

import android.os.Process;
import android.os.SystemClock;

import com.chuanglan.shanyan_sdk.AuthFlags;
import com.chuanglan.shanyan_sdk.privacy.ActionDispatcher;
import com.chuanglan.shanyan_sdk.utils.SpUtils;

class UuidTask implements Runnable {

    final ShanYanInitializer tracker;

    final int type;

    UuidTask(ShanYanInitializer tracker, int type){
        this.tracker = tracker;
        this.type = type;
    }

    @Override
    public void run() {
        SpUtils.putString(tracker.context, "uuid", "");
        AuthFlags.callState.set(0);
        // -20 is the most favourable value setThreadPriority accepts. It applies to the running
        // thread and stays in effect after run returns.
        Process.setThreadPriority(-20);
        ActionDispatcher.getInstance().dispatch(type, SystemClock.uptimeMillis(), System.currentTimeMillis());
    }

}
