/*
 * Main-looper handler that reacts only to message code 300: it shows msg.obj as a toast through
 * the application and then finishes the WXEntryActivity it was built with.
 */
package com.live.android.erliaorio.wxapi;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.live.android.erliaorio.app.ErliaoApplication;

class ResultHandler extends Handler {
    final WXEntryActivity activity;

    ResultHandler(WXEntryActivity activity, Looper looper) {
        super(looper);
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        if (msg.what == 300) {
            ErliaoApplication.getInstance().showToast(String.valueOf(msg.obj));
            activity.finish();
        }
    }
}
