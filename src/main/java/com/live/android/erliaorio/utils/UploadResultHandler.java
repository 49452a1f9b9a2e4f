package com.live.android.erliaorio.utils;

import new_.break_.do_.for_.int__2;
import new_.break_.do_.int_.continue_;

import org.json.JSONObject;

class UploadResultHandler implements continue_ {
    final PhotoUtil photoUtil;

    UploadResultHandler(PhotoUtil photoUtil) {
        this.photoUtil = photoUtil;
    }

    @Override
    public void do__5(String filePath, int__2 uploadResponse, JSONObject responseBody) {

        // When char__3() is true, the whole responseBody is passed on as a string. Otherwise
        // try__4 is passed, with null turned into empty text.
        if (uploadResponse.char__3()) {
            photoUtil.callback.onPhotoResult(null, responseBody.toString());
        } else {
            photoUtil.callback.onImageError(uploadResponse.try__4 == null ? "" : uploadResponse.try__4, 0);

        }

    }
}
