/*
 * Turns an upload completion into a Handler message for CompressImg: a successful upload becomes
 * message 1 carrying the response JSON text, and any failure becomes message 100000 carrying an
 * error string.
 */
package com.live.android.erliaorio.image;

import android.os.Bundle;
import android.os.Message;

import com.live.android.erliaorio.utils.LogDataUtils;

import com.qiniu.android.storage.UpCompletionHandler;

import org.json.JSONObject;

/*
 * CompressImg的上传回调，将结果通过Handler发送。
 */
class CompressImgCallback implements UpCompletionHandler {
    final CompressImg compressImg;

    CompressImgCallback(CompressImg compressImg2) {
        this.compressImg = compressImg2;
    }

    @Override
    public void complete(String url, com.qiniu.android.http.ResponseInfo uploadResponse, JSONObject obj) {
        LogDataUtils.printlnData(uploadResponse.toString());
        // isOK decides the branch. Only the success path reads obj, and it returns early, so each
        // completion sends exactly one message.
        if (uploadResponse.isOK()) {
            LogDataUtils.printlnData(obj.toString());
            Message mesg = new Message();
            mesg.what = 1;
            Bundle b = new Bundle();
            b.putString("json", obj.toString());
            mesg.setData(b);
            this.compressImg.handler.sendMessage(mesg);
            return;
        }
        Message mesg2 = new Message();
        mesg2.what = 100000;
        String errorTip = uploadResponse.error;
        // The response's error text may be null, so a fixed fallback message keeps obj a non-null
        // String for the receiver.
        if (errorTip == null) {
            errorTip = "上传错误";
        }
        mesg2.obj = errorTip;
        this.compressImg.handler.sendMessage(mesg2);
    }
}
