/*
 * Reset handler: it closes commDialog, stops playback, and returns the recorder to state 0 with
 * its progress at zero.
 */
package com.live.android.erliaorio.widget.dialog;

import android.view.View;

class RecordVoiceResetClickListener implements View.OnClickListener {

    final RecordVoiceDialog recordVoiceDialog;


    RecordVoiceResetClickListener(RecordVoiceDialog recordVoiceDialog) {
        this.recordVoiceDialog = recordVoiceDialog;
    }

    @Override
    public void onClick(View v) {
        recordVoiceDialog.commDialog.dismiss();
        recordVoiceDialog.stopPlay();
        // State and progress are reset before changeState, so the redraw starts from the initial
        // state.
        recordVoiceDialog.currentState = 0;
        recordVoiceDialog.circleProgressView.setProgress(0);
        recordVoiceDialog.changeState();
    }
}
