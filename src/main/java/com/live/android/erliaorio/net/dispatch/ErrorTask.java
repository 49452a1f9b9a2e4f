/*
 * Runnable that holds one error report; when it runs, it passes the stored code, message and extra
 * value to the owning dispatcher's onError.
 */
package com.live.android.erliaorio.net.dispatch;

class ErrorTask implements Runnable {

    final CallbackDispatcher owner;
    final int code;
    final String message;
    final int extra;

    ErrorTask(CallbackDispatcher owner, int code, String message, int extra) {
        this.owner = owner;
        this.code = code;
        this.message = message;
        this.extra = extra;
    }

    @Override
    public void run() {
        owner.onError(this.code, this.message, this.extra);
    }

}
