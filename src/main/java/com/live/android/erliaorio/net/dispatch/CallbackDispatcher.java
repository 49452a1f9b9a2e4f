/*
 * Turns the ResultListener callbacks into two abstract methods, onError and onResult. Each
 * incoming call is wrapped in an ErrorTask or a ResultTask and posted at the front of
 * GlobalMessageHandler's queue, so subclasses receive it when that task runs rather than inside
 * the original call.
 */
package com.live.android.erliaorio.net.dispatch;

import com.live.android.erliaorio.app.GlobalMessageHandler;
import com.live.android.erliaorio.net.callback.ResultListener;

public abstract class CallbackDispatcher implements ResultListener {

    public static class Result {
        public Object data;
        public int code;
        public int extra;

        public Result(Object data, int code, int extra) {
            this.data = data;
            this.code = code;
            this.extra = extra;
        }
    }

    public abstract void onError(int code, String errorinfo, int param);

    public abstract void onResult(int code, Object token, Result result);

    @Override
    public void handleErrorInfo(String errorinfo, Object token, int param, int code, int extra, int regResult) {
        GlobalMessageHandler.getInstance().postAtFrontOfQueue(new ErrorTask(this, code, errorinfo, param));
    }

    @Override
    public void handleResult(Object token, Object data1, Object data2, Object data3, int code, int extra, int arg1, int arg2) {
        // Only token, data1, extra and arg1 are passed on, and data2, data3 and arg2 are dropped.
        // Because ResultTask swaps the order, extra ends up as Result.code and arg1 as
        // Result.extra.
        GlobalMessageHandler.getInstance().postAtFrontOfQueue(new ResultTask(this, code, token, data1, extra, arg1));
    }

}
