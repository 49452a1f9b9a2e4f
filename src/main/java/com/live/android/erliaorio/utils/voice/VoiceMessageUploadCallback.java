package com.live.android.erliaorio.utils.voice;

import com.live.android.erliaorio.bean.MessageInfo;

import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;

import org.json.JSONObject;

/**
 * Sets the message state from uploadresponse.isOK(): true when it returns true, false
 * otherwise. The string and JSON arguments are ignored.
 */
class VoiceMessageUploadCallback implements UpCompletionHandler {
    final UploadChatVoiceUtils uploadChatVoiceUtils;
    final MessageInfo message;

    VoiceMessageUploadCallback(UploadChatVoiceUtils uploadchatvoiceutils, MessageInfo messageinfo) {
        uploadChatVoiceUtils = uploadchatvoiceutils;
        message = messageinfo;
    }

    @Override
    public void complete(String s, ResponseInfo uploadresponse, JSONObject jsonobject) {
        if (uploadresponse.isOK()) {
            uploadChatVoiceUtils.updateMessageState(message, true);
        } else {
            uploadChatVoiceUtils.updateMessageState(message, false);
        }
    }
}
