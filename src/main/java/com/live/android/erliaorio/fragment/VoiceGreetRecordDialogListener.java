/*
 * Record listener that stores a finished recording's url and length on the fragment, then opens
 * the name edit dialog for it. Delete events are ignored.
 */
package com.live.android.erliaorio.fragment;

import com.live.android.erliaorio.widget.dialog.RecordVoiceDialog;
import com.live.android.erliaorio.widget.dialog.VoiceEditDialog;

class VoiceGreetRecordDialogListener implements RecordVoiceDialog.RecordListener {
    final VoiceGreetFragment fragment;

    VoiceGreetRecordDialogListener(VoiceGreetFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void recordSuccess(int second, String url) {
        fragment.content = url;
        fragment.second = second;
        // The edit dialog is created only once and then reused, so every later recording shows the
        // same VoiceEditDialog.
        if (fragment.editDialog == null) {
            fragment.editDialog = new VoiceEditDialog(fragment.getActivity(), new VoiceEditUploadCallback(this));
        }
        fragment.editDialog.showDialog();
    }

    @Override
    public void deleteSuccess() {

    }
}
