package com.live.android.erliaorio.activity.call;

import android.view.View;

import com.live.android.erliaorio.app.ErliaoApplication;
import com.shehuan.nicedialog.BaseNiceDialog;

class ReportSuccessClickListener implements View.OnClickListener {
    final CallFinishUserActivity$1 owner;
    final BaseNiceDialog dialog;

    ReportSuccessClickListener(CallFinishUserActivity$1 owner$1, BaseNiceDialog baseNiceDialog) {
        owner = owner$1;
        dialog = baseNiceDialog;
    }

    /**
     * Submits the report, passes the success text to downloadFile, then closes the dialog, without
     * waiting on any result from submitReport.
     */
    @Override
    public void onClick(View view) {
        owner.activity.submitReport();
        ErliaoApplication.getInstance().downloadFile("举报成功，感谢您的反馈");
        dialog.dismiss();
    }
}
