/*
 * Click handler that dismisses the voice recording dialog it was built with.
 */
package com.live.android.erliaorio.widget.dialog;

import android.view.View;

class RecordVoiceCloseListener implements View.OnClickListener {
    final RecordVoiceDialog dialog;

    RecordVoiceCloseListener(RecordVoiceDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
