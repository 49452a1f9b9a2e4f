/*
 * Send handler for the activity's input dialog: it closes the dialog, sends the typed text as a
 * message, then clears and closes the input.
 */
package com.live.android.erliaorio.activity.call;

import com.live.android.erliaorio.widget.dialog.InputDialog;

class InputSendListener implements InputDialog.SendMessageListener {
    final CallMainActivity activity;
    InputSendListener(CallMainActivity activity){
        this.activity=activity;
    }

    @Override
    public void send() {
        activity.inputDialog.dismiss();
        // getContent must run before clearEdit, or the cleared field would be sent instead of the
        // typed text.
        activity.sendTextMessage(activity.inputDialog.getContent());
        activity.inputDialog.clearEdit();
        activity.inputDialog.close();
    }
}
