/*
 * Closes the report dialog it was built with when tapped; the ReportDialogConvertListener it
 * stores is not used, and nothing is reported here.
 */
package com.live.android.erliaorio.activity.call;

import android.view.View;

import com.shehuan.nicedialog.BaseNiceDialog;

class NoReportClickListener implements View.OnClickListener {
    final ReportDialogConvertListener owner;
    final BaseNiceDialog dialog;

    NoReportClickListener(ReportDialogConvertListener owner$1, BaseNiceDialog baseNiceDialog) {
        owner = owner$1;
        dialog = baseNiceDialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
