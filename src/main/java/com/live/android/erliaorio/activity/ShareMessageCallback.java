package com.live.android.erliaorio.activity;

import android.os.Message;

import com.live.android.erliaorio.share.ShareCallback;

/**
 * Turns share results into messages on CommShareActivity's handler: success posts an empty message
 * with what -2, failure posts what -3 carrying the error string as obj.
 */
class ShareMessageCallback extends ShareCallback {
    final CommShareActivity activity;

    ShareMessageCallback(CommShareActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onSuccess() {
        activity.handler.sendEmptyMessage(-0x2);
    }

    @Override
    public void onFailure(String s) {
        Message message = new Message();
        message.what = -0x3;
        message.obj = s;
        activity.handler.sendMessage(message);
    }
}
