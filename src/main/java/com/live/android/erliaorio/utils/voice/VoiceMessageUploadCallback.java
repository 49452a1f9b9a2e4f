package com.live.android.erliaorio.utils.voice;

import com.live.android.erliaorio.bean.MessageInfo;

import new_.break_.do_.for_.int__2;
import new_.break_.do_.int_.continue_;

import org.json.JSONObject;

/**
 * Sets the message state from uploadresponse.char__3(): true when it returns true, false
 * otherwise. The string and JSON arguments are ignored.
 */
class VoiceMessageUploadCallback implements continue_ {
    final UploadChatVoiceUtils uploadChatVoiceUtils;
    final MessageInfo message;

    VoiceMessageUploadCallback(UploadChatVoiceUtils uploadchatvoiceutils, MessageInfo messageinfo) {
        uploadChatVoiceUtils = uploadchatvoiceutils;
        message = messageinfo;
    }

    @Override
    public void do__5(String s, int__2 uploadresponse, JSONObject jsonobject) {
        if (uploadresponse.char__3()) {
            uploadChatVoiceUtils.updateMessageState(message, true);
        } else {
            uploadChatVoiceUtils.updateMessageState(message, false);
        }
    }
}
