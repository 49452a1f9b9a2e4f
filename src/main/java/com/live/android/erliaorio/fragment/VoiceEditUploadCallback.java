/*
 * Handles the name entered in the voice edit dialog. It stores the name on the fragment first, so
 * the name is already set when the loading dialog shows and submitGreetVoice runs.
 */
package com.live.android.erliaorio.fragment;

import com.live.android.erliaorio.widget.dialog.VoiceEditDialog;

class VoiceEditUploadCallback implements VoiceEditDialog.UploadNameCallback {
    final VoiceGreetRecordDialogListener listener;

    VoiceEditUploadCallback(VoiceGreetRecordDialogListener listener) {
        this.listener = listener;
    }

    @Override
    public void upload(String name) {
        listener.fragment.name = name;
        listener.fragment.showLoadingDialog();
        listener.fragment.submitGreetVoice();
    }
}
