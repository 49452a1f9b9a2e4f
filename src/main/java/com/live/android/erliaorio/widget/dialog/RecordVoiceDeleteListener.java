/*
 * Deletes the recorded voice: it closes commDialog, stops playback, resets the state and the
 * progress to 0, refreshes the view, reports the deletion and then closes the recording dialog.
 */
package com.live.android.erliaorio.widget.dialog;

import android.view.View;

class RecordVoiceDeleteListener implements View.OnClickListener {
    final RecordVoiceDialog dialog;

    RecordVoiceDeleteListener(RecordVoiceDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.commDialog.dismiss();
        dialog.stopPlay();
        dialog.currentState = 0;
        dialog.circleProgressView.setProgress(0);
        dialog.changeState();
        // recordListener is called without a null check, so it has to be set before this click.
        dialog.recordListener.deleteSuccess();
        dialog.dismiss();
    }
}
