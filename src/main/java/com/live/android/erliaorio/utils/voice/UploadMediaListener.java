/*
 * Passes upload errors from the ImageUploader back to VoiceUploadUtils as failures, but only for
 * error codes the uploader's isUploadResult accepts; results that arrive through handleResult are
 * ignored.
 */
package com.live.android.erliaorio.utils.voice;

import com.live.android.erliaorio.net.callback.ResultListener;

class UploadMediaListener implements ResultListener {

    final VoiceUploadUtils mVoiceUploadUtils;

    UploadMediaListener(VoiceUploadUtils voiceUploadUtils) {
        mVoiceUploadUtils = voiceUploadUtils;
    }

    @Override
    public void handleErrorInfo(String s, Object obj, int i, int j, int k, int l) {
        // The second int argument decides whether the error counts; when it does, s becomes the
        // failure text and the uploading flag is cleared.
        if (mVoiceUploadUtils.uploadMultiMedia.isUploadResult(j)) {
            mVoiceUploadUtils.uploadFailed(s);
        }
    }

    @Override
    public void handleResult(Object obj, Object obj1, Object obj2, Object obj3, int i, int j, int k, int l) {
    }
}
