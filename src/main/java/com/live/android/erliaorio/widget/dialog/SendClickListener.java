/*
 * Send-button handler for InputDialog that calls sendMessageListener.send() when a listener is
 * set; with none, the click is ignored.
 */
package com.live.android.erliaorio.widget.dialog;

import android.view.View;

class SendClickListener implements View.OnClickListener {
    final InputDialog dialog;

    SendClickListener(InputDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (dialog.sendMessageListener != null) {
            dialog.sendMessageListener.send();
        }
    }
}
