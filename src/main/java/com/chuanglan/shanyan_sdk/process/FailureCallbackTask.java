/*
 * Runnable that hands one init-state result (code and message) to the initializer's
 * InitStateCallback. It then sets that callback to null, so only the first posted task delivers.
 */
package com.chuanglan.shanyan_sdk.process;

class FailureCallbackTask implements Runnable {
    final ShanYanInitializer initializer;
    final int code;
    final String message;

    FailureCallbackTask(ShanYanInitializer owner, int code, String message) {
        this.initializer = owner;
        this.code = code;
        this.message = message;
    }

    @Override
    public void run() {
        if (initializer.initStateCallback != null){
            initializer.initStateCallback.onInitState(code, message);
            initializer.initStateCallback =null;
        }
    }
}
