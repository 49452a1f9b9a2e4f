/*
 * Turns upload callbacks into messages for the dialog's handler, so results are handled on that
 * handler's thread. Code 997 carries the error text; code 998 carries the uploaded URL, with the
 * id in arg1.
 */
package com.live.android.erliaorio.widget.dialog;

import android.os.Message;

import com.live.android.erliaorio.utils.voice.VoiceUploadUtils;

class RecordVoiceUploadListener implements VoiceUploadUtils.UploadListener {
    final RecordVoiceDialog dialog;

    RecordVoiceUploadListener(RecordVoiceDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void uploadFailed(String s) {
        // The codes and fields must match what the handler reads: for 998 it casts obj to a String
        // and reads the id from arg1.
        Message msg = new Message();
        msg.what = 997;
        msg.obj = s;
        dialog.handler.sendMessage(msg);
    }

    @Override
    public void uploadSuccess(String s, int id) {
        Message msg = new Message();
        msg.what = 998;
        msg.obj = s;
        msg.arg1 = id;
        dialog.handler.sendMessage(msg);
    }
}
