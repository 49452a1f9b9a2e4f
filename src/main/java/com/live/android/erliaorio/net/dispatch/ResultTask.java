/*
 * Runnable that holds one result and, when run, packs payload, arg1 and arg2 into a new
 * CallbackDispatcher.Result before calling the owner's onResult with code and token.
 */
package com.live.android.erliaorio.net.dispatch;

class ResultTask implements Runnable {

    final CallbackDispatcher owner;
    final int code;
    final Object token;
    final Object payload;
    final int arg1;
    final int arg2;
    /**
     * The fifth argument is stored as arg1 and becomes Result.code, while the sixth becomes arg2,
     * which is Result.extra.
     */
    ResultTask(CallbackDispatcher owner, int code, Object token, Object payload, int arg1, int extra) {
        this.owner = owner;
        this.code = code;
        this.token = token;
        this.payload = payload;
        this.arg1 = arg1;
        this.arg2 = extra;
    }

    @Override
    public void run() {
        owner.onResult(code, token, new CallbackDispatcher.Result (payload, arg1, arg2));
    }
}
