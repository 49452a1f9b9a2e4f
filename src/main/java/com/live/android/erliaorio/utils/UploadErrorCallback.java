/*
 * Upload result listener that reacts only to errors: it passes the response body, prefixed with a
 * fixed upload-error label, to PhotoUtil.callback.onImageError with code 0, and ignores results.
 */
package com.live.android.erliaorio.utils;

import com.live.android.erliaorio.net.callback.ResultListener;

class UploadErrorCallback implements ResultListener {
    final PhotoUtil photoUtil;

    UploadErrorCallback(PhotoUtil photoUtil) {
        this.photoUtil = photoUtil;
    }

    @Override
    public void handleErrorInfo(String responseBody, Object entityList, int message, int index, int code, int whichData) {
        // callback is used without a null check, so it must be set before an error arrives.
        photoUtil.callback.onImageError("上传出错--" + responseBody, 0);
    }

    @Override
    public void handleResult(Object responseBody, Object target, Object date, Object entityList, int index, int message, int minute, int code) {

    }
}
