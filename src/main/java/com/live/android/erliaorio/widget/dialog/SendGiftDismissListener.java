/*
 * Click listener that dismisses the given SendGiftDialog, whichever view was clicked.
 */
package com.live.android.erliaorio.widget.dialog;

import android.view.View;

class SendGiftDismissListener implements View.OnClickListener {
    final SendGiftDialog dialog;

    SendGiftDismissListener(SendGiftDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
