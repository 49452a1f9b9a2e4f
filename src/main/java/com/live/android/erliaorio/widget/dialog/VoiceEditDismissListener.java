/*
 * Click handler for the VoiceEditDialog close button that dismisses the dialog without uploading a
 * name.
 */
package com.live.android.erliaorio.widget.dialog;

import android.view.View;

class VoiceEditDismissListener implements View.OnClickListener {
    final VoiceEditDialog dialog;

    VoiceEditDismissListener(VoiceEditDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
