/*
 * Click listener that dismisses the given ReportDialog, whichever view was clicked.
 */
package com.live.android.erliaorio.widget.dialog;

import android.view.View;

class ReportDialogDismissListener implements View.OnClickListener {
    final ReportDialog dialog;

    ReportDialogDismissListener(ReportDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
