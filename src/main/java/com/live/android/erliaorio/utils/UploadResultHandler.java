package com.live.android.erliaorio.utils;

import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;

import org.json.JSONObject;

class UploadResultHandler implements UpCompletionHandler {
    final PhotoUtil photoUtil;

    UploadResultHandler(PhotoUtil photoUtil) {
        this.photoUtil = photoUtil;
    }

    @Override
    public void complete(String filePath, ResponseInfo uploadResponse, JSONObject responseBody) {

        // When isOK() is true, the whole responseBody is passed on as a string. Otherwise
        // error is passed, with null turned into empty text.
        if (uploadResponse.isOK()) {
            photoUtil.callback.onPhotoResult(null, responseBody.toString());
        } else {
            photoUtil.callback.onImageError(uploadResponse.error == null ? "" : uploadResponse.error, 0);

        }

    }
}
