/*
 * Runnable that hands one auth-page status (code and message) to the initializer's StatusCallback.
 * It then sets that callback to null, so any later task finds it null and delivers nothing.
 */
package com.chuanglan.shanyan_sdk.process;

class AuthCallbackTask implements Runnable {
    final ShanYanInitializer initializer;
    final int code;
    final String message;

    AuthCallbackTask(ShanYanInitializer owner, int code, String message) {
        this.initializer = owner;
        this.code = code;
        this.message = message;
    }

    @Override
    public void run() {
        if (initializer.authPageCallback != null){
            initializer.authPageCallback.onStatus(code, message);
            initializer.authPageCallback =null;
        }
    }
}
