/*
 * Relays failed requests to CropAndSendImg's handler as message 100000, with the error text in
 * obj.
 */
package com.live.android.erliaorio.image;

import android.os.Message;

import com.live.android.erliaorio.net.callback.ResultListener;

/*
 * CropAndSendImg的请求回调，上传出错时通过Handler发送错误信息。
 */
class CropAndSendErrorCallback implements ResultListener{
    final CropAndSendImg cropAndSendImg;

    CropAndSendErrorCallback(CropAndSendImg cropAndSendImg2) {
        this.cropAndSendImg = cropAndSendImg2;
    }

    @Override
    public void handleErrorInfo(String msg, Object o, int arg1, int arg2, int arg3, int arg4) {
        // An error is forwarded only when uploader.isUploadResult accepts arg2, that is when arg2
        // equals 1204; any other error is dropped without a message.
        if(cropAndSendImg.uploader.isUploadResult(arg2)){
            Message mesg = new Message();
            mesg.what = 100000;
            mesg.obj = msg;
            this.cropAndSendImg.handler.sendMessage(mesg);
        }
    }

    /**
     * Nothing is done with successful results here.
     */
    @Override
    public void handleResult(Object o, Object o2, Object o3, Object o4, int arg1, int arg2, int arg3, int arg4) {

    }
}
