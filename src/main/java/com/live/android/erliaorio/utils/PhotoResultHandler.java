/*
 * Handler on the given Looper that forwards photo outcomes to PhotoUtil.callback: what 100000
 * reports obj as an error message with code 0, and what 1 passes obj as the result string with a
 * null first argument.
 */
package com.live.android.erliaorio.utils;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

class PhotoResultHandler extends Handler {

    final PhotoUtil photoUtil;

    PhotoResultHandler(PhotoUtil photoUtil, Looper looper) {
        super(looper);
        this.photoUtil = photoUtil;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // Messages are dropped once the context is null or finishing, so no callback runs for a
        // closing screen.
        if (photoUtil.context == null || photoUtil.context.isFinishing())
            return;
        if (msg.what == 100000) {
            if (photoUtil.callback != null) {
                photoUtil.callback.onImageError((String) msg.obj, 0);
            }
        } else if (msg.what == 1) {
            if (photoUtil.callback != null) {

                photoUtil.callback.onPhotoResult(null, (String) msg.obj);

            }
        }
    }
}
