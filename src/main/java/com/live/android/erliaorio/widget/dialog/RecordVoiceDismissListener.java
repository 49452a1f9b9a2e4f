/*
 * When the recording dialog is dismissed, stops any playback, and also stops the recording when
 * currentState is 2, so neither keeps running after the dialog closes.
 */
package com.live.android.erliaorio.widget.dialog;

import android.content.DialogInterface;

class RecordVoiceDismissListener implements DialogInterface.OnDismissListener {
    final RecordVoiceDialog dialog;

    RecordVoiceDismissListener(RecordVoiceDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        this.dialog.stopPlay();
        if (this.dialog.currentState == 2) {
            this.dialog.stopRecord();
        }
    }
}
