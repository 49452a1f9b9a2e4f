/*
 * Delivers one code and message to the tracker's init callback on whichever thread runs it, then
 * drops the callback.
 */
package com.chuanglan.shanyan_sdk.process;

class CallbackNotifyTask implements Runnable {

    final ShanYanInitializer tracker;
    final int code;
    final String message;

    CallbackNotifyTask(ShanYanInitializer tracker, int code, String message) {
       this.tracker = tracker;
       this.code = code;
        this.message = message;
    }



    /**
     * Nulling initCallback after the call makes delivery one-shot, so any later task finds null
     * and does nothing.
     */
    @Override
    public void run() {

        if (null != tracker.initCallback) {
            tracker.initCallback.onResult(code, message);
            tracker.initCallback = null;
        }

    }



}
