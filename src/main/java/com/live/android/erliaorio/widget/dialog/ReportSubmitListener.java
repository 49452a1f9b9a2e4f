/*
 * Submits a report only when index is non-negative and the text field is non-empty. It then calls
 * reportOperation, dismisses the dialog and shows a confirmation toast; otherwise the click does
 * nothing.
 */
package com.live.android.erliaorio.widget.dialog;

import android.text.TextUtils;
import android.view.View;

import com.live.android.erliaorio.app.ErliaoApplication;

class ReportSubmitListener implements View.OnClickListener {
    final ReportDialog reportDialog;

    ReportSubmitListener(ReportDialog dialog) {
        this.reportDialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // A negative index returns before the text field is read.
        if ( this.reportDialog.index < 0) {
            return;
        }
        if (!TextUtils.isEmpty(this.reportDialog.et.getText().toString())) {
            this.reportDialog.reportOperation();
            this.reportDialog.dismiss();
            ErliaoApplication.getInstance().showToast("已收到您的举报，我们会加紧核实，预计1～2个工作日作出处理。");
        }
    }
}
