/*
 * Calls PreloadManager's preload with the context captured at construction, so preloading runs on
 * whichever thread executes this task.
 */
package com.chuanglan.shanyan_sdk.process;

import android.content.Context;

import com.chuanglan.shanyan_sdk.privacy.PreloadManager;

class PreloadTask implements Runnable {

    final ShanYanInitializer tracker;
    final Context context;

    PreloadTask(ShanYanInitializer tracker, Context context){
        this.tracker = tracker;
        this.context = context;
    }

    @Override
    public void run() {
        PreloadManager.getInstance().preload(context);
    }

}
