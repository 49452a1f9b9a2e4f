/*
 * Posts message 1208 to the activity's handler, with quantity in arg1 and timeliness in arg2, so
 * the result is processed on that handler's thread.
 */
package com.live.android.erliaorio.activity;

import android.os.Message;

import com.live.android.erliaorio.net.callback.TimedResultCallback;

class MessageSendListener implements TimedResultCallback {
    final MainActivity activity;

    MessageSendListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(int timeliness, int quantity) {
        Message message = new Message();
        message.what = 1208;
        message.arg1 = quantity;
        message.arg2 = timeliness;
        activity.handler.sendMessage(message);
    }
}
