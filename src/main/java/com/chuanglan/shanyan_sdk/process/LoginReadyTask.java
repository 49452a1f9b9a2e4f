/*
 * Runnable that hands a login message to the initializer's MessageCallback and then makes the
 * stored login button clickable again. The callback is left in place, so every posted task
 * delivers.
 */
package com.chuanglan.shanyan_sdk.process;

class LoginReadyTask implements Runnable {
    final ShanYanInitializer initializer;
    final int code;
    final String message;

    LoginReadyTask(ShanYanInitializer owner, int code, String message) {
        this.initializer = owner;
        this.code = code;
        this.message = message;
    }

    @Override
    public void run() {
        if (initializer.loginCallback != null) {
            initializer.loginCallback.onMessage(code, message);
            initializer.loginButton.setClickable(true);
        }
    }
}
