/*
 * Click listener that dismisses the given ShareCodeDialog, whichever view was clicked.
 */
package com.live.android.erliaorio.widget.dialog;

import android.view.View;

class ShareCodeDismissListener implements View.OnClickListener {
    final ShareCodeDialog dialog;

    ShareCodeDismissListener(ShareCodeDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
