/*
 * Forwards upload errors from ImageUploader to CompressImg. When
 * uploader.isUploadResult(errorCode) is true, it posts code 100000 with the error text to the
 * activity's handler, which ends the activity with result 1311. handleResult does nothing.
 */
package com.live.android.erliaorio.image;

import android.os.Message;

import com.live.android.erliaorio.net.callback.ResultListener;

class CompressResultListener implements ResultListener {

    final CompressImg activity;

    CompressResultListener(CompressImg compressimg) {

        super();
        this.activity = compressimg;
    }

    @Override
    public void handleErrorInfo(String errorInfo, Object ext1, int cmdValue, int errorCode, int errorType, int msgId) {

        if (activity.uploader.isUploadResult(errorCode)) {
            Message message = new Message();
            message.what = 100000;
            message.obj = errorInfo;
            activity.handler.sendMessage(message);
        }

    }

    @Override
    public void handleResult(Object ext1, Object ext2, Object ext3, Object ext4, int cmdValue, int errInfo,
                             int errorType, int msgId) {
    }
}
