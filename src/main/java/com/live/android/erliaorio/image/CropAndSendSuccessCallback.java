/*
 * Turns an upload completion into a message for CropAndSendImg's handler. On success it closes the
 * loading indicator after a delay and sends message 1 with the response JSON under the key "json";
 * on failure it sends message 100000 with the error text.
 */
package com.live.android.erliaorio.image;

import android.os.Bundle;
import android.os.Message;

import com.live.android.erliaorio.utils.LogDataUtils;

import com.qiniu.android.storage.UpCompletionHandler;

import org.json.JSONObject;

/*
 * CropAndSendImg的上传回调，将结果通过Handler发送。
 */
class CropAndSendSuccessCallback implements UpCompletionHandler {
    final CropAndSendImg cropAndSendImg;

    CropAndSendSuccessCallback(CropAndSendImg cropAndSendImg2) {
        this.cropAndSendImg = cropAndSendImg2;
    }

    @Override
    public void complete(String url, com.qiniu.android.http.ResponseInfo uploadResponse, JSONObject obj) {
        LogDataUtils.printlnData(uploadResponse.toString());
        if (uploadResponse.isOK()) {
            LogDataUtils.printlnData(obj.toString());
            // The loading indicator is closed before the success message is queued; the failure
            // path does not call closeLoadingDelayed.
            this.cropAndSendImg.closeLoadingDelayed();
            Message mesg = new Message();
            mesg.what = 1;
            Bundle b = new Bundle();
            b.putString("json", obj.toString());
            mesg.setData(b);
            this.cropAndSendImg.handler.sendMessage(mesg);
            return;
        }
        Message mesg2 = new Message();
        mesg2.what = 100000;
        String errorTip = uploadResponse.error;
        // A null error string falls back to a fixed message, so obj on message 100000 is a
        // non-null String.
        if (errorTip == null) {
            errorTip = "上传错误";
        }
        mesg2.obj = errorTip;
        this.cropAndSendImg.handler.sendMessage(mesg2);
    }
}
