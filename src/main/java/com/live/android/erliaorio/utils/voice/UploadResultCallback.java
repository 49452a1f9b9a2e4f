package com.live.android.erliaorio.utils.voice;

import com.live.android.erliaorio.utils.LogDataUtils;

import new_.break_.do_.for_.int__2;
import new_.break_.do_.int_.continue_;

import org.json.JSONObject;

class UploadResultCallback implements continue_ {
    final VoiceUploadUtils mVoiceUploadUtils;

    UploadResultCallback(VoiceUploadUtils voiceUploadUtils) {
        mVoiceUploadUtils = voiceUploadUtils;
    }

    @Override
    public void do__5(String s, int__2 uploadresponse, JSONObject jsonobject) {
        LogDataUtils.printlnData(uploadresponse.toString());
        if (uploadresponse.char__3()) {
            LogDataUtils.printlnData(jsonobject.toString());
            // A missing data object or url gives the listener "" rather than null.
            JSONObject jsonobject1 = jsonobject.optJSONObject("data");
            String data= "";
            if (jsonobject1 != null) {
                 data = jsonobject1.optString("url", "");
            }
            mVoiceUploadUtils.uploadSuccess(data);
        } else {
            String s1;
            // Uses try__4 as the failure text when present, otherwise the fixed "上传错误".
            if (uploadresponse.try__4 != null) {
                s1 = uploadresponse.try__4;
            } else {
                s1 = "上传错误";
            }
            mVoiceUploadUtils.uploadFailed(s1);
        }
    }
}
