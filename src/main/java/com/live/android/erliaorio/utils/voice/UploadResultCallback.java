/*
 * Handles completion of a Qiniu upload for VoiceUploadUtils and turns the response into exactly
 * one uploadSuccess or uploadFailed call. On success the file URL is read from the "url" field of
 * the response's "data" object.
 */
package com.live.android.erliaorio.utils.voice;

import com.live.android.erliaorio.utils.LogDataUtils;

import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;

import org.json.JSONObject;

class UploadResultCallback implements UpCompletionHandler {
    final VoiceUploadUtils mVoiceUploadUtils;

    UploadResultCallback(VoiceUploadUtils voiceUploadUtils) {
        mVoiceUploadUtils = voiceUploadUtils;
    }

    @Override
    public void complete(String s, ResponseInfo uploadresponse, JSONObject jsonobject) {
        // The response is logged before the status check, so failed uploads are logged too;
        // jsonobject is touched only on the OK path.
        LogDataUtils.printlnData(uploadresponse.toString());
        if (uploadresponse.isOK()) {
            LogDataUtils.printlnData(jsonobject.toString());
            JSONObject jsonobject1 = jsonobject.optJSONObject("data");
            // A missing "data" object or "url" key leaves an empty string, and that still goes to
            // uploadSuccess.
            String data= "";
            if (jsonobject1 != null) {
                 data = jsonobject1.optString("url", "");
            }
            mVoiceUploadUtils.uploadSuccess(data);
        } else {
            String s1;
            // Uses error as the failure text when present, otherwise the fixed "上传错误".
            if (uploadresponse.error != null) {
                s1 = uploadresponse.error;
            } else {
                s1 = "上传错误";
            }
            mVoiceUploadUtils.uploadFailed(s1);
        }
    }
}
